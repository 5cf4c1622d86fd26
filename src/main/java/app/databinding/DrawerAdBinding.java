/*
 * Finds the root frame and the ad card of a drawer ad layout and passes both to the superclass;
 * with no variables, binding only sets and clears one dirty bit.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class DrawerAdBinding extends FrameBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The ad card maps to slot 1; the root frame takes slot 0 through its layout tag.
        viewIds.put(R.id.cv_drawer_adContainer, 1);
    }
    public long mDirtyFlags = -1L;

    public DrawerAdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots hold indices 0 and 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private DrawerAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the card, is passed before slot 0, the frame.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[1]
                , (FrameLayout) bindings[0]
        );
        // Removes the frame's layout tag once it has been found.
        this.frame.setTag(null);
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
        // Only clears the full-rebind bit from invalidateAll, so hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
