/*
 * Binding for the memo dialog layout. mapBindings collects fourteen views by id into an array, and
 * the private constructor casts each slot and hands them to SolbeTorBinding in that class's
 * parameter order. It then tags the root and requests a full rebind. setSolbeTor stores the model
 * in the base's viewModel field and marks bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings only clears the flags, so no view takes values from the model here.
 */
package app.databinding;

import ace.jun.simplecontrol.BR;
import ace.jun.simplecontrol.R;
import ace.jun.simplecontrol.solbetor.SolbeTorVM;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for layout_noti_memo, the memo dialog: the coordinator root in slot 0, the input card
 * with its buttons, the memo list, the ad card and the short "added" message. The solbeTor
 * variable is only stored; the service wires the views itself.
 */
public class SolbeTorBinding2 extends SolbeTorBinding {

    /**
     * Each number is the array slot the constructor reads for that id. Slot 0 is the root, which
     * is not listed.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.cv_noti_memo_input, 3);
        sViewsWithIds.put(R.id.cl_noti_memo_input, 4);
        sViewsWithIds.put(R.id.til_noti_memo, 5);
        sViewsWithIds.put(R.id.tiet_noti_memo, 6);
        sViewsWithIds.put(R.id.aiv_noti_memo_clear, 7);
        sViewsWithIds.put(R.id.mbt_noti_memo_left, 8);
        sViewsWithIds.put(R.id.mbt_noti_memo_right, 9);
        sViewsWithIds.put(R.id.rv_noti_memo, 10);
        sViewsWithIds.put(R.id.fl_noti_memo_adContainer, 11);
        sViewsWithIds.put(R.id.cv_noti_memo_ad, 12);
        sViewsWithIds.put(R.id.tv_noti_memo_toast, 13);
    }

    // Bit 0x1: solbeTor set, 0x2: full rebind from invalidateAll.
    public long mDirtyFlags = -1L;

    public SolbeTorBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: ids 1 to 13 plus the root at 0. The count must grow if an id is added to
        // the map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private SolbeTorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // cardView (the ad card) comes before the input card, which the base does not keep.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (MaterialButton) bindings[8]
            , (MaterialButton) bindings[9]
            , (CoordinatorLayout) bindings[0]
            , (ConstraintLayout) bindings[4]
            , (MaterialCardView) bindings[12]
            , (MaterialCardView) bindings[3]
            , (FrameLayout) bindings[11]
            , (AppCompatImageView) bindings[7]
            , (RecyclerView) bindings[10]
            , (TextInputEditText) bindings[6]
            , (TextInputLayout) bindings[5]
            , (CollapsingToolbarLayout) bindings[2]
            , (MaterialTextView) bindings[13]
        );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this object.
        root.setTag(R.id.dataBinding, this);
        // Leaves the binding dirty, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void setSolbeTor(@Nullable SolbeTorVM vm) {
        // viewModel is the base class's field; this setter and the base's code share it.
        this.viewModel = vm;
        synchronized (this) {
            // OR keeps a pending full rebind (0x2) from being dropped.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the solbeTor property changed.
        notifyPropertyChanged(BR.solbeTor);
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
            // True from construction until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock ends the pending state. Neither bit leads to any view
            // update, so a set model has no visible effect through this path.
            mDirtyFlags = 0;
        }
    }
}
