/*
 * Finds the root container and nine views of a main guide layout and passes them up, where only
 * the set button survives as a field. No variable is bound, so a bind just clears the single
 * full-rebind bit.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class MainLayoutBinding extends MainBaseBinding {

    /**
     * Each id takes one of slots 1 to 9; the root container fills slot 0 by its layout tag.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.cl_accGuide_logoContainer, 1);
        viewIds.put(R.id.aiv_main_logoBack, 2);
        viewIds.put(R.id.aiv_main_logoHome, 3);
        viewIds.put(R.id.aiv_main_logoRecent, 4);
        viewIds.put(R.id.mt_title, 5);
        viewIds.put(R.id.mt_contents1, 6);
        viewIds.put(R.id.mt_title2, 7);
        viewIds.put(R.id.mt_contents2, 8);
        viewIds.put(R.id.mbt_set, 9);
    }
    public long mDirtyFlags = -1L;

    public MainLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are needed for indices 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private MainLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: slot 9 is the fifth argument, mbtSet, and
        // slot 5, the title, is the eighth.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (MaterialButton) bindings[9]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[8]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[7]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be found from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1, the full rebind.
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
        synchronized(this) {
            // No view takes a value, so binding consists of clearing the flag.
            mDirtyFlags = 0;
        }
    }
}
