/*
 * Concrete binding for the exit layout, mapping seven slots: the outer frame in slot 0 and six
 * views by id in slots 1 to 6. The constructor hands them to the ExitLayoutBinding constructor in
 * its parameter order, tags root with this binding and schedules the first rebind through
 * invalidateAll().
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * No expressions are bound here: executeBindings() only clears the flags and invalidateAll() only sets one bit.
 */
public class ExitLayoutBindingImpl extends ExitLayoutBinding  {

    /**
     * Slots follow the order of the puts here, from 1 to 6. The frame in slot 4 becomes
     * adContainer and the root in slot 0 becomes exitContainer.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_vibrate_container, 1);
        sViewsWithIds.put(R.id.cl_rate_container, 2);
        sViewsWithIds.put(R.id.tv_exit_title, 3);
        sViewsWithIds.put(R.id.fl_exit_ad_container, 4);
        sViewsWithIds.put(R.id.tv_exit_cancel, 5);
        sViewsWithIds.put(R.id.tv_exit_ok, 6);
    }

    /**
     * Every bit is set from construction, so the binding counts as pending before any rebind.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public ExitLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ExitLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 since onFieldChange() handles nothing. The slots are passed as 2, 1,
        // 4, 0, 5, 6, 3 to match the base parameters.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        // exitContainer is the root in slot 0, and its tag is cleared before root is tagged with
        // this binding.
        this.exitContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
    // Runs after the tag is set, so the rebind it requests finds a fully built binding.
    invalidateAll();
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, @Nullable Object variable, int variableId) {
        // No observed fields exist, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole rebind.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() report pending until the next executeBindings().
            dirtyFlags = 1L;
        }
        requestRebind();
    }

}
