/*
 * Binds the settings layout of the main screen to a MainViewModel, using the same slot layout and
 * dirty bits as SettingsBinding. The constructor maps thirty slots, including two child bindings,
 * into BaseMainBinding's fields. A new model or a rateEnabled change sets bits, and requestRebind
 * leads to executeBindings. That method updates batteryCard's visibility, forwards the model to
 * the includes and then has each include run its pending bindings at once. Lifecycle owner and
 * invalidation are passed on to both includes.
 */
package app.databinding;

import ace.jun.simplecontrol.R;
import ace.jun.simplecontrol.viewmodel.MainViewModel;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.util.ViewUtils;

@SuppressLint({"UnknownNullness"})
public class SettingsBindingCopy extends BaseMainBinding {

    // Slot 1 holds the two includes: layout_button goes to slot 3 and layout_option_container to
    // slot 4. They become buttonLayout and optionLayout.
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;

    // Ids fill slots 5 to 29. Slots 3 and 4 come from the includes, and the constructor reads
    // slots 0, 1 and 2 as scroll view, header container and battery card.
    @Nullable
    public static final SparseIntArray viewIdMap;


    static {
        includes = new ViewDataBinding.IncludedLayouts(30);
        includes.setIncludes(1, new String[]{"layout_button", "layout_option_container"}, new int[]{3, 4}, new int[]{R.layout.layout_button, R.layout.layout_option_container});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.cv_active_buttonContainer, 5);
        viewIdMap.put(R.id.aiv_active_icon, 6);
        viewIdMap.put(R.id.tv_active_title, 7);
        viewIdMap.put(R.id.cv_icon_container, 8);
        viewIdMap.put(R.id.aiv_icon_icon, 9);
        viewIdMap.put(R.id.tv_icon_title, 10);
        viewIdMap.put(R.id.aiv_rate_icon, 11);
        viewIdMap.put(R.id.tv_rate_title, 12);
        viewIdMap.put(R.id.cv_removeAd_container, 13);
        viewIdMap.put(R.id.aiv_ad_icon, 14);
        viewIdMap.put(R.id.tv_removeAd_title, 15);
        viewIdMap.put(R.id.cv_contactUs_container, 16);
        viewIdMap.put(R.id.aiv_contactUs_icon, 17);
        viewIdMap.put(R.id.tv_contactUs_title, 18);
        viewIdMap.put(R.id.cv_battery_container, 19);
        viewIdMap.put(R.id.cl_battery_container, 20);
        viewIdMap.put(R.id.tv_battery_title, 21);
        viewIdMap.put(R.id.tv_battery_summary, 22);
        viewIdMap.put(R.id.tv_battery_summary2, 23);
        viewIdMap.put(R.id.cv_pause_container, 24);
        viewIdMap.put(R.id.cl_pause_container, 25);
        viewIdMap.put(R.id.tv_pause_title, 26);
        viewIdMap.put(R.id.tv_pause_summary, 27);
        viewIdMap.put(R.id.cv_smart_ad_bottom_container, 28);
        viewIdMap.put(R.id.cv_nativeAd_container, 29);
    }


    // Bits: 1 is rateEnabled, 2 optionLayout, 4 buttonLayout, 8 a new model and 16 invalidateAll.
    // The constructor's invalidateAll call turns the initial -1 into 16.
    public long mDirtyFlags = -1;


    public SettingsBindingCopy(DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 30, includes, viewIdMap));


    }

    private SettingsBindingCopy(DataBindingComponent component,
                                View view,
                                Object[] objArr) {
        // Three observer slots, 0 to 2, match the cases in onFieldChange. The argument positions
        // must follow BaseMainBinding's parameter list, or views land in the wrong fields.
        super(component, view, 3
                , (AppCompatImageView) objArr[6]
                , (AppCompatImageView) objArr[14]
                , (AppCompatImageView) objArr[17]
                , (AppCompatImageView) objArr[9]
                , (AppCompatImageView) objArr[11]
                , (ConstraintLayout) objArr[20]
                , (ConstraintLayout) objArr[1]
                , (ConstraintLayout) objArr[25]
                , (MaterialCardView) objArr[5]
                , (MaterialCardView) objArr[19]
                , (MaterialCardView) objArr[16]
                , (MaterialCardView) objArr[8]
                , (MaterialCardView) objArr[29]
                , (MaterialCardView) objArr[24]
                , (MaterialCardView) objArr[2]
                , (MaterialCardView) objArr[13]
                , (MaterialCardView) objArr[28]
                , (ButtonLayoutBinding) objArr[3]
                , (OptionContainerBinding) objArr[4]
                , (NestedScrollView) objArr[0]
                , (MaterialTextView) objArr[7]
                , (MaterialTextView) objArr[22]
                , (MaterialTextView) objArr[23]
                , (MaterialTextView) objArr[21]
                , (MaterialTextView) objArr[18]
                , (MaterialTextView) objArr[10]
                , (MaterialTextView) objArr[27]
                , (MaterialTextView) objArr[26]
                , (MaterialTextView) objArr[12]
                , (MaterialTextView) objArr[15]);
        

        this.headerContainer.setTag(null);
        this.batteryCard.setTag(null);

        ButtonLayoutBinding bindingBtn = buttonLayout;
        if (bindingBtn != null) {
            // Linking each include as a contained binding routes its rebind requests through this
            // parent.
            setContainedBinding(bindingBtn);
        }

        OptionContainerBinding bindingOption = optionLayout;
        if (bindingOption != null) {
            setContainedBinding(bindingOption);
        }
        this.scrollView.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean rateVisible;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step keeps changes made during the pass
            // for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MainViewModel mainViewModel = this.mViewModel;
        // Mask 25 is bits 1, 8 and 16. For example, if only rateEnabled changed the flags are 1, 1
        // & 25 = 1, and the card visibility is recomputed while the includes are not touched.
        long rateDirty = dirtyFlags & 25;
        if (rateDirty != 0) {
            LiveData<Boolean> rateEnabled = mainViewModel != null ? mainViewModel.rateEnabled : null;
            // Moves the slot-0 observer to the current model's rateEnabled, or clears it when
            // there is no model.
            updateLiveDataRegistration(0, rateEnabled);
            // A null LiveData or a null value unboxes to false, which hides batteryCard.
            rateVisible = ViewDataBinding.safeUnbox(rateEnabled != null ? rateEnabled.getValue() : null);
        } else {
            rateVisible = false;
        }
        if (rateDirty != 0) {
            ViewUtils.setVisible(this.batteryCard, rateVisible);
        }
        // Mask 24 is bits 8 and 16, so the includes receive the model only after setViewModel or
        // invalidateAll.
        if ((dirtyFlags & 24) != 0) {
            this.buttonLayout.setViewModel(mainViewModel);
            this.optionLayout.setViewModel(mainViewModel);
        }
        // Runs on every pass, so each include applies its pending changes right after possibly
        // receiving a new model above.
        this.buttonLayout.executePendingBindings();
        this.optionLayout.executePendingBindings();
    }





    // True while this binding or either include has work pending.
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.buttonLayout.hasPendingBindings()) {
            return true;
        }
        return this.optionLayout.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 16 rather than or-ing it in. Bit 16 is in both masks, so the next pass
            // redoes everything this class binds.
            this.mDirtyFlags = 16;
        }
        this.buttonLayout.invalidateAll();
        this.optionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object obj, int fieldId) {
        boolean changed = false;
        // Slot 0 is rateEnabled, slot 1 is optionLayout and slot 2 is buttonLayout. Each one
        // counts only fieldId 0 as a change.
        if (localFieldId == 0) {
            // rateEnabled LiveData
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                    changed = true;
                }
            }
            return changed;
        }
        if (localFieldId == 1) {
            // optionLayout
            if (fieldId == 0) {
                synchronized (this) {
                    // Bits 2 and 4 keep hasPendingBindings true, but executeBindings tests neither
                    // of them.
                    this.mDirtyFlags |= 2;
                    changed = true;
                }
            }
            return changed;
        }
        if (localFieldId == 2) {
            // buttonLayout
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                    changed = true;
                }
            }
            return changed;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the includes' LiveData observers on the same lifecycle as
        // this binding's.
        this.buttonLayout.setLifecycleOwner(lifecycleOwner);
        this.optionLayout.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        // Assigned before the flag is raised, so the pass scheduled by requestRebind sees this
        // model.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }
}
