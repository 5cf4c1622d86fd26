/*
 * Finds the views of a color selection layout and exposes them through the base class fields; with
 * no variables, binding only sets and clears a single dirty bit.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ColorBinding extends ColorBaseBinding {

    /**
     * The four ids take slots 1 to 4; slot 0 is the root frame, found by its layout tag.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.aiv_color_close, 1);
        viewIds.put(R.id.rv_color_main, 2);
        viewIds.put(R.id.line_button_press, 3);
        viewIds.put(R.id.rv_color_set, 4);
    }
    /**
     * Only bit 0x1, a full rebind, is ever set in this class.
     */
    public long mDirtyFlags = -1L;
    // views
    public final FrameLayout rootFrame;

    public ColorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 through 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private ColorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 3, the press line, goes second and slot 2,
        // the main list, third.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (View) bindings[3]
                , (RecyclerView) bindings[2]
                , (RecyclerView) bindings[4]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the root's lookup tag after the scan has placed it in slot 0.
        this.rootFrame.setTag(null);
        // Lets the binding be fetched back from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing bound to views, a bind only clears the flag, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
