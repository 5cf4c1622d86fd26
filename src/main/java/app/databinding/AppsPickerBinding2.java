/*
 * Ties the layout_app_picker views to a binding object. mapBindings collects the views, and the
 * private constructor hands them to the base class. Dirty flags record pending work: setting the
 * view model marks bit 0x1, and invalidateAll marks bit 0x2. Both ask for a rebind, and
 * executeBindings only clears the flags because nothing is bound.
 */
package app.databinding;

import ace.jun.simplecontrol.BR;
import ace.jun.simplecontrol.R;
import ace.jun.simplecontrol.app.AppsPickerVM;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for layout_app_picker: the root frame in slot 0, the close icon and the app list. The
 * appsPicker variable is only stored; no view expression reads it.
 */
public class AppsPickerBinding2 extends AppsPickerBinding {

    /**
     * The values 1 and 2 are the slots of the bindings array that the private constructor casts.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.aiv_app_close, 1);
        sViewsWithIds.put(R.id.rv_app, 2);
    }

    // Bit 0x1: appsPicker set, 0x2: full rebind from invalidateAll.
    public long mDirtyFlags = -1L;

    public AppsPickerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: slot 0 for the root frame and two slots for the views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AppsPickerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so onFieldChange below never gets a real change.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (RecyclerView) bindings[2]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        // The tag lets the binding be found again from the root view.
        root.setTag(R.id.dataBinding, this);
        // Marks a full rebind so that the first frame clears the starting -1 flags.
        invalidateAll();
    }

    @Override
    public void setAppsPicker(@Nullable AppsPickerVM vm) {
        this.viewModel = vm;
        synchronized (this) {
            // Flags are changed under the lock because the rebind may read them from another
            // thread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.appsPicker);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The starting -1 counts as pending until executeBindings first runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears every bit, including the full-rebind bit; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
