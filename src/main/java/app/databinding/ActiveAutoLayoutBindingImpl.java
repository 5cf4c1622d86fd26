/*
 * Data-binding implementation for a layout with a title, three image views and three
 * label-and-slider pairs, and no bound variables. The constructor maps the inflated tree into
 * eleven slots by view id and passes ten of them plus the root container to the
 * SliderSettingsBinding constructor. It then tags root with this binding and calls
 * invalidateAll(). With nothing bound, the dirty flag only records whether a rebind is pending:
 * invalidateAll() sets it, executeBindings() clears it and hasPendingBindings() reads it.
 */
package app.databinding;

import ace.jun.simplecontrol.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActiveAutoLayoutBindingImpl extends SliderSettingsBinding {

    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is the root, so the ids
     * take slots 1 to 10 and the size passed to mapBindings() is 11.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_activeAuto_title, 1);
        sViewsWithIds.put(R.id.aiv_activeAuto_first, 2);
        sViewsWithIds.put(R.id.aiv_activeAuto_second, 3);
        sViewsWithIds.put(R.id.aiv_activeAuto_third, 4);
        sViewsWithIds.put(R.id.tv_activeAuto_size, 5);
        sViewsWithIds.put(R.id.sl_activeAuto_size, 6);
        sViewsWithIds.put(R.id.tv_activeAuto_height, 7);
        sViewsWithIds.put(R.id.sl_activeAuto_height, 8);
        sViewsWithIds.put(R.id.tv_activeAuto_position, 9);
        sViewsWithIds.put(R.id.sl_activeAuto_position, 10);
    }

    /**
     * Every bit is set at construction, so the binding counts as pending until the constructor's
     * invalidateAll() replaces the value with 1.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public ActiveAutoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActiveAutoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 matches onFieldChange() always returning false. The casts follow the
        // base constructor's parameter order rather than slot order, so the three sliders go in as
        // slots 8, 10 and 6.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.slider.Slider) bindings[8]
            , (com.google.android.material.slider.Slider) bindings[10]
            , (com.google.android.material.slider.Slider) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // The root container's tag is cleared, and root's R.id.dataBinding tag then points back to
        // this binding, which is how DataBindingUtil finds it again.
        this.clActiveAutoContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
    // Runs last, once the views and the tag are in place, because it schedules the rebind through
    // requestRebind().
    invalidateAll();
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, @Nullable Object variable, int variableId) {
        // No observed fields exist, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to any view; clearing the flag under the lock is the whole
            // rebind.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is the only source of pending work, since there are no includes to ask.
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
            // Assigned, not ORed. Any nonzero value makes hasPendingBindings() report pending, and executeBindings() reads no
            // individual bit.
            dirtyFlags = 1L;
        }
        // Called outside the lock after the flag is set, so the rebind it schedules sees the new
        // value.
        requestRebind();
    }

}
