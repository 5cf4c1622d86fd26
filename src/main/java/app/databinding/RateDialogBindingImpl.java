/*
 * Concrete binding for the layout described by RateDialogBinding. Thirteen child views get slots 1
 * to 13 by id, and mapBindings fills a 14-slot array, taking slot 0 from the root. The constructor
 * then passes the slots to RateDialogBinding in that class's parameter order. With no variables,
 * the single dirty bit only marks the first pass as pending, and executeBindings clears it without
 * touching any view.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class RateDialogBindingImpl extends RateDialogBinding  {

    /**
     * Example: R.id.v_rate_problem maps to 10, and bindings[10] is the first of the two trailing
     * View arguments, stored as vRateProblem and problemDivider.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.aiv_vibrate_close, 1);
        viewIds.put(R.id.cv_vibrate_container, 2);
        viewIds.put(R.id.cl_rate_container, 3);
        viewIds.put(R.id.line_mid, 4);
        viewIds.put(R.id.tv_rate_title, 5);
        viewIds.put(R.id.v_rate_useful, 6);
        viewIds.put(R.id.aiv_rate_star, 7);
        viewIds.put(R.id.tv_rate_useful, 8);
        viewIds.put(R.id.tv_rate_play, 9);
        viewIds.put(R.id.v_rate_problem, 10);
        viewIds.put(R.id.aiv_rate_email, 11);
        viewIds.put(R.id.tv_rate_problem, 12);
        viewIds.put(R.id.tv_rate_report_email, 13);
    }

    public RateDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: slot 0 for the root plus one for each of the 13 ids above. The null argument
        // means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIds));
    }
    /**
     * The argument order follows RateDialogBinding's parameters, not slot numbers. Slot 0, the
     * root FrameLayout, goes sixth as containerLayout, and slot 3 goes fourth as rootLayout.
     */
    private RateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[6]
            );
        // Only the root is mapped by tag here, so only containerLayout needs its tag cleared.
        this.containerLayout.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag, and setting it makes hasPendingBindings true until the
            // scheduled pass runs.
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
            // Only clears the flag, because the layout binds no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
