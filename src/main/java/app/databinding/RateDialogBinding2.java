/*
 * Data binding for a rate dialog layout that only looks views up and has no binding expressions.
 * The constructor maps the root into a 14-slot array, passes the views to RateDialogBinding,
 * untags containerLayout and marks the root with this binding. The dirty flags only tell
 * hasPendingBindings() whether executeBindings() has run since the last invalidateAll().
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class RateDialogBinding2 extends RateDialogBinding {

    /**
     * Maps 13 view ids to slots 1 to 13. Slot 0 is left to the FrameLayout that the constructor
     * takes from bindings[0].
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aiv_vibrate_close, 1);
        sViewsWithIds.put(R.id.cv_vibrate_container, 2);
        sViewsWithIds.put(R.id.cl_rate_container, 3);
        sViewsWithIds.put(R.id.line_mid, 4);
        sViewsWithIds.put(R.id.tv_rate_title, 5);
        sViewsWithIds.put(R.id.v_rate_useful, 6);
        sViewsWithIds.put(R.id.aiv_rate_star, 7);
        sViewsWithIds.put(R.id.tv_rate_useful, 8);
        sViewsWithIds.put(R.id.tv_rate_play, 9);
        sViewsWithIds.put(R.id.v_rate_problem, 10);
        sViewsWithIds.put(R.id.aiv_rate_email, 11);
        sViewsWithIds.put(R.id.tv_rate_problem, 12);
        sViewsWithIds.put(R.id.tv_rate_report_email, 13);
    }
    /**
     * All bits are set at construction, so hasPendingBindings() stays true until executeBindings()
     * clears them.
     */
    public long mDirtyFlags = -1L;

    public RateDialogBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private RateDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[3], (MaterialCardView) bindings[2], (FrameLayout) bindings[0], (View) bindings[4], (MaterialTextView) bindings[9], (MaterialTextView) bindings[12], (MaterialTextView) bindings[13], (MaterialTextView) bindings[5], (MaterialTextView) bindings[8], (View) bindings[10], (View) bindings[6]);
        this.containerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to 1 and requests a rebind, so the binding reports pending work until
        // executeBindings() runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No views are written; clearing the flags under the lock is the whole binding pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * There are no observable fields, so every call returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
