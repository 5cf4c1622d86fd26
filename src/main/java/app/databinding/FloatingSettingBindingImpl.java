/*
 * Sets the backgrounds of two image views to colors held in the view model's basicType and
 * floatingType StateFlows. setViewModel and emissions from either flow set bits in mDirtyFlags and
 * request a rebind. executeBindings snapshots and clears the bits, re-registers the flows it
 * reads, and repaints only the views whose mask meets the snapshot. Bit 2 (the model) and bit 3
 * (full invalidation) fall in both masks and refresh both views, while a single flow emission
 * refreshes only its own view.
 */
package app.databinding;

import ace.jun.simplecontrol.R;
import ace.jun.simplecontrol.viewmodel.ActiveSettingVM;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

public class FloatingSettingBindingImpl extends FloatingBinding  {

    /**
     * Slots 3 to 15 are found by id. Slots 0 to 2, the root and the two color-bound image views,
     * come from their binding tags. Example: R.id.sb_floating_width maps to 5, and bindings[5] is
     * the last slider argument, sbFloatingWidth.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.sw_floating_horizontal, 3);
        viewIds.put(R.id.tv_floating_width, 4);
        viewIds.put(R.id.sb_floating_width, 5);
        viewIds.put(R.id.tv_floating_height, 6);
        viewIds.put(R.id.sb_floating_height, 7);
        viewIds.put(R.id.tv_floating_color, 8);
        viewIds.put(R.id.sb_floating_clear, 9);
        viewIds.put(R.id.cv_floating_color, 10);
        viewIds.put(R.id.tv_floating_iconColor, 11);
        viewIds.put(R.id.sb_floating_iconClear, 12);
        viewIds.put(R.id.cv_floating_iconColor, 13);
        viewIds.put(R.id.tv_floating_reset, 14);
        viewIds.put(R.id.aiv_floating_reset, 15);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public FloatingSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewIds));
    }
    /**
     * A localFieldCount of 2 reserves observer slots 0 and 1. executeBindings gives them to
     * basicType and floatingType, and onFieldChange decodes them by the same numbers.
     */
    private FloatingSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.slider.Slider) bindings[9]
            , (com.google.android.material.slider.Slider) bindings[7]
            , (com.google.android.material.slider.Slider) bindings[12]
            , (com.google.android.material.slider.Slider) bindings[5]
            , (ace.jun.simplecontrol.view.SwitchUser) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        // The tags on the three tag-mapped views are cleared after mapBindings has filled their
        // slots.
        this.rootLayout.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 3 alone refreshes everything, since it lies in both the 0xd and 0xe masks used
            // by executeBindings.
            mDirtyFlags = 0x8L;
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
        // Observer slot 0 is basicType and marks bit 0; slot 1 is floatingType and marks bit 1.
        // Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBasicTypeJavaLangIntegerContainer((kotlinx.coroutines.flow.StateFlow) variable, fieldId);
            case 1 :
                return onChangeViewModelFloatingTypeJavaLangIntegerContainer((kotlinx.coroutines.flow.StateFlow) variable, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 only when fieldId is 0. Returning true makes the base class request a rebind.
     */
    private boolean onChangeViewModelBasicTypeJavaLangIntegerContainer(kotlinx.coroutines.flow.StateFlow ViewModelBasicTypeJavaLangIntegerContainer, int fieldId) {
        // field id 0 means that all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule for floatingType but sets bit 1, so only mboundView2 is repainted.
     */
    private boolean onChangeViewModelFloatingTypeJavaLangIntegerContainer(kotlinx.coroutines.flow.StateFlow ViewModelFloatingTypeJavaLangIntegerContainer, int fieldId) {
        // field id 0 means that all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ActiveSettingVM ViewModel) {
        // Bit 2 makes the next pass re-read both flows from the new model and move both observers
        // off the old one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a bit set while this pass runs
        // survives for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActiveSettingVM viewModel = mViewModel;
        // basicColor starts at 0. floatingColor is assigned on every branch below, which Java
        // requires before the setBackground call reads it.
        int basicColor = 0;
        int floatingColor;

        // 0xf covers all four bits. With none set, nothing is read and neither view changes.
        if ((dirtyFlags & 0xfL) != 0) {
            java.lang.Integer floatingTypeValue = null;

            // 0xd is bits 0, 2 and 3. A floatingType-only emission (bit 1) skips this block and
            // leaves the basicType registration untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                kotlinx.coroutines.flow.StateFlow<java.lang.Integer> basicType;
                // A null view model yields a null flow. Registering null in slot 0 drops any
                // observer left on the previous model's flow.
                if (viewModel != null) {
                    // read ViewModel.basicType
                    basicType = viewModel.basicType;
                } else {
                    basicType = null;
                }
                // This runs on every pass through the block, so a new flow replaces the old one in
                // slot 0. Later emissions return through onFieldChange with localFieldId 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, basicType);

                java.lang.Integer basicTypeValue;
                if (basicType != null) {
                    // read ViewModel.basicType.getValue()
                    basicTypeValue = basicType.getValue();
                } else {
                    basicTypeValue = null;
                }

                // Unboxes with 0 as the fallback. A null flow or a flow holding null gives
                // basicColor 0, which ColorDrawable draws as fully transparent.
                if (basicTypeValue != null) {
                    basicColor = basicTypeValue;
                } else {
                    basicColor = 0;
                }
            } else {
                basicColor = 0;
            }
            // 0xe is bits 1, 2 and 3. Example: dirtyFlags 0x2 from a floatingType emission gives
            // 0x2 & 0xd = 0 and 0x2 & 0xe = 2, so only this block and mboundView2 run.
            if ((dirtyFlags & 0xeL) != 0) {
                kotlinx.coroutines.flow.StateFlow<java.lang.Integer> floatingType;
                if (viewModel != null) {
                    // read ViewModel.floatingType
                    floatingType = viewModel.floatingType;
                } else {
                    floatingType = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, floatingType);

                if (floatingType != null) {
                    // read ViewModel.floatingType.getValue()
                    floatingTypeValue = floatingType.getValue();
                }

                if (floatingTypeValue != null) {
                    floatingColor = floatingTypeValue;
                } else {
                    floatingColor = 0;
                }
            } else {
                floatingColor = 0;
            }
        } else {
            floatingColor = 0;
        }
        // Uses the same mask as the read above, so a view is repainted only when its color was
        // recomputed in this pass. Otherwise the default 0 is never applied.
        if ((dirtyFlags & 0xdL) != 0) {

            // A new ColorDrawable is created on each pass and replaces the previous background.
            this.mboundView1.setBackground(new ColorDrawable(basicColor));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView2.setBackground(new ColorDrawable(floatingColor));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.basicType
        flag 1 (0x2L): ViewModel.floatingType
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
