/*
 * Concrete binding for a seven-slot layout whose root is a FrameLayout. The static table assigns
 * slots 1 to 6 by view id, mapBindings fills slot 0 from the root, and the constructor hands the
 * slots to ExitLayoutBinding in that class's parameter order. There are no variables or observed
 * fields, so the single dirty bit only records that a first pass is pending.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ExitDialogBindingImpl extends ExitLayoutBinding  {

    /**
     * Example: R.id.tv_exit_ok maps to 6, and bindings[6] is the second of the three
     * MaterialTextView arguments.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.cv_vibrate_container, 1);
        viewIds.put(R.id.cl_rate_container, 2);
        viewIds.put(R.id.tv_exit_title, 3);
        viewIds.put(R.id.fl_exit_ad_container, 4);
        viewIds.put(R.id.tv_exit_cancel, 5);
        viewIds.put(R.id.tv_exit_ok, 6);
    }

    public ExitDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }
    /**
     * The casts follow the super constructor's parameters, not slot order. For example, slot 2,
     * the ConstraintLayout, goes first, and the root FrameLayout in slot 0 goes fourth.
     */
    private ExitDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        // The tag on exitContainer is cleared only after mapBindings has read the tags. Then the
        // binding is attached to root and the first pass is scheduled.
        this.exitContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0, the only flag, replacing the all-ones starting value.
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag. There are no bound expressions, so no view changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
