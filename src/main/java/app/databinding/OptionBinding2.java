/*
 * Binds the option screen to an OptionVM. Four StateFlows on the model feed two color swatches and
 * two text views, and the model itself is handed to two included bindings, a body and a header.
 * Setters and change callbacks OR a bit into mDirtyFlags under the lock and request a pass;
 * executeBindings() takes and clears that value, uses bit masks to pick which flows to re-register
 * and which views to set, then runs both includes. Bits: 1 text, 2 body include, 4 action, 8
 * header include, 16 shape, 32 label, 64 model, 128 full rebind.
 */
package app.databinding;

import ace.jun.simplecontrol.R;
import ace.jun.simplecontrol.view.SwitchUser;
import ace.jun.simplecontrol.viewmodel.OptionVM;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import kotlinx.coroutines.flow.StateFlow;

public class OptionBinding2 extends OptionBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    /**
     * Slots 1 and 2 of the mapped array; their backgrounds show the action and shape colors.
     */
    public final AppCompatImageView mboundView1;
    public final AppCompatImageView mboundView2;
    public long mDirtyFlags;

    /**
     * Sets only bit 128, which every mask in executeBindings() contains, so the next pass refreshes every view.
     * The call is also forwarded to both includes.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128;
        }
        this.includedBinding.invalidateAll();
        this.includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, even when this binding's own flags are 0.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so their own observers follow this screen's lifecycle.
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    // A fieldId of 0 means the whole observed field changed.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            // Id 0 is textStateLive, registered by the first branch of executeBindings().
            return onChangeTextState((StateFlow) object, fieldId);
        }
        // Ids 0, 2, 4 and 5 match the updateStateFlowRegistration calls in executeBindings(). Ids 1 and 3 carry
        // the included bindings.
        switch (localFieldId) {
            case 1:
                return onChangeIncludedBinding((OptionControlBaseBinding) object, fieldId);
            case 2:
                return onChangeActionOption((StateFlow) object, fieldId);
            case 3:
                return onChangeIncludedHeader((OptionFloatingBaseBinding) object, fieldId);
            case 4:
                return onChangeShapeOption((StateFlow) object, fieldId);
            case 5:
                return onChangeLabelState((StateFlow) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTextState(StateFlow<String> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is in masks 193 and 245, so the next pass re-reads only the text flow and sets
            // valueText.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 is in no mask of executeBindings(). It only keeps hasPendingBindings() true until the next pass clears it. Bit 8 for
     * the header behaves the same way.
     */
    private boolean onChangeIncludedBinding(OptionControlBaseBinding optionControlBaseBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeActionOption(StateFlow<Integer> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 falls in mask 196: the action flow is re-read and mboundView1 repainted.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeIncludedHeader(OptionFloatingBaseBinding optionFloatingBaseBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeShapeOption(StateFlow<Integer> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 16 falls in mask 208: the shape flow is re-read and mboundView2 repainted.
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeLabelState(StateFlow<String> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 32 falls in mask 224: the label flow is re-read and titleText set.
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bit 64 is in every mask of executeBindings(), so a new model re-registers all four observables and is
     * handed to both includes.
     */
    @Override
    public void setViewModel(OptionVM optionVM) {
        this.mViewModel = optionVM;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String labelString = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear happen together under the lock, so a bit set by a callback after
            // this point waits for the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        OptionVM optionVM = this.mViewModel;
        String valueString = null;
        // A view only receives one of these values when its mask matched, and the same mask ran
        // the branch that computes it, so a skipped branch never overwrites a view with a default.
        int actionColor = 0;
        int shapeColor = 0;
        String titleString = null;
        // 245 is 1+4+16+32+64+128, the union of the four flow masks below; bits 2 and 8 alone skip
        // all flow work.
        if ((dirtyFlags & 245) != 0) {
            StateFlow observable;
            if ((dirtyFlags & 193) != 0) {
                // With no model the flow is null: the registration under id 0 is dropped and
                // valueString stays null, so valueText is set to null.
                observable = optionVM != null ? optionVM.textStateLive : null;
                // Registering under local id 0 is what routes later emissions of this flow to
                // onChangeTextState() through onFieldChange().
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, observable);
                if (observable != null) {
                    valueString = (String) observable.getValue();
                }
            }
            if ((dirtyFlags & 196) != 0) {
                observable = optionVM != null ? optionVM.actionOptionLive : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, observable);
                Integer actionValue = observable != null ? (Integer) observable.getValue() : null;
                // A null flow or null value gives 0, which ColorDrawable draws as a fully
                // transparent color.
                actionColor = actionValue != null ? actionValue : 0;
            }
            if ((dirtyFlags & 208) != 0) {
                observable = optionVM != null ? optionVM.shapeOptionLive : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, observable);
                Integer shapeValue = observable != null ? (Integer) observable.getValue() : null;
                shapeColor = shapeValue != null ? shapeValue : 0;
            }
            // Example: a new label value arrives, onChangeLabelState() sets bit 32, and in the
            // next pass 32 & 245 and 32 & 224 are nonzero while 32 & 193, 196 and 208 are 0, so
            // only titleText changes.
            if ((dirtyFlags & 224) != 0) {
                observable = optionVM != null ? optionVM.labelStateLive : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, observable);
                if (observable != null) {
                    labelString = (String) observable.getValue();
                }
            }
            titleString = labelString;
        }
        // 192 is 64|128: the includes get the model only for a new model or a full rebind, not for
        // flow changes.
        if ((dirtyFlags & 192) != 0) {
            this.includedBinding.setViewModel(optionVM);
            this.includedHeader.setViewModel(optionVM);
        }
        if ((dirtyFlags & 196) != 0) {
            this.mboundView1.setBackground(new ColorDrawable(actionColor));
        }
        if ((dirtyFlags & 208) != 0) {
            this.mboundView2.setBackground(new ColorDrawable(shapeColor));
        }
        if ((dirtyFlags & 224) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleString);
        }
        if ((dirtyFlags & 193) != 0) {
            TextViewBindingAdapter.setText(this.valueText, valueString);
        }
        // The includes run after receiving the model, so they bind it in this same pass.
        executeBindingsOn(this.includedBinding);
        executeBindingsOn(this.includedHeader);
    }

    static {
        // Two includes sit under root slot 0: the custom-size layout fills slot 5 and the
        // floating-size layout slot 6, of 40 slots.
        includes = new ViewDataBinding.IncludedLayouts(40);
        includes.setIncludes(0, new String[]{"layout_option_custom_size", "layout_option_floating_size"}, new int[]{5, 6}, new int[]{R.layout.layout_option_custom_size, R.layout.layout_option_floating_size});
        viewIds = new SparseIntArray();
        // Views with ids but no bindings get slots 7 to 39, which the constructor passes to the
        // base class.
        viewIds.put(R.id.line0, 7);
        viewIds.put(R.id.line1, 8);
        viewIds.put(R.id.line2, 9);
        viewIds.put(R.id.line3, 10);
        viewIds.put(R.id.line4, 11);
        viewIds.put(R.id.line5, 12);
        viewIds.put(R.id.line6, 13);
        viewIds.put(R.id.line7, 14);
        viewIds.put(R.id.line8, 15);
        viewIds.put(R.id.line9, 16);
        viewIds.put(R.id.line10, 17);
        viewIds.put(R.id.tv_option_haptic, 18);
        viewIds.put(R.id.sw_option_centered, 19);
        viewIds.put(R.id.tv_option_iconSize, 20);
        viewIds.put(R.id.sb_option_iconSize, 21);
        viewIds.put(R.id.tv_option_controlHeight, 22);
        viewIds.put(R.id.sb_option_controlHeight, 23);
        viewIds.put(R.id.tv_option_color, 24);
        viewIds.put(R.id.sb_option_controlClear, 25);
        viewIds.put(R.id.cv_option_color, 26);
        viewIds.put(R.id.tv_option_iconColor, 27);
        viewIds.put(R.id.sb_option_iconClear, 28);
        viewIds.put(R.id.cv_option_iconColor, 29);
        viewIds.put(R.id.tv_option_autoHide, 30);
        viewIds.put(R.id.tv_option_autoHideDelay_title, 31);
        viewIds.put(R.id.sb_option_autoHideDelay, 32);
        viewIds.put(R.id.sw_option_autoHide, 33);
        viewIds.put(R.id.tv_option_outTouchHide, 34);
        viewIds.put(R.id.tv_option_outTouch_title, 35);
        viewIds.put(R.id.sb_option_outTouchHide, 36);
        viewIds.put(R.id.sw_option_outTouchHide, 37);
        viewIds.put(R.id.tv_option_reset, 38);
        viewIds.put(R.id.aiv_option_reset, 39);
    }

    public OptionBinding2(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings() fills all 40 slots from the layout's tags, the include table and viewIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 40, includes, viewIds));
    }

    private OptionBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // The third argument reserves 6 observed local fields, the ids 0 to 5 that onFieldChange()
        // dispatches on.
        super(dataBindingComponent, view, 6, (AppCompatImageView) objects[39], (ConstraintLayout) objects[0], (MaterialCardView) objects[26], (MaterialCardView) objects[29], (OptionControlBaseBinding) objects[5], (OptionFloatingBaseBinding) objects[6], (View) objects[7], (View) objects[8], (View) objects[17], (View) objects[9], (View) objects[10], (View) objects[11], (View) objects[12], (View) objects[13], (View) objects[14], (View) objects[15], (View) objects[16], (Slider) objects[32], (Slider) objects[25], (Slider) objects[23], (Slider) objects[28], (Slider) objects[21], (Slider) objects[36], (SwitchUser) objects[33], (SwitchUser) objects[19], (SwitchUser) objects[37], (MaterialTextView) objects[30], (MaterialTextView) objects[3], (MaterialTextView) objects[31], (MaterialTextView) objects[24], (MaterialTextView) objects[22], (MaterialTextView) objects[18], (MaterialTextView) objects[27], (MaterialTextView) objects[20], (MaterialTextView) objects[4], (MaterialTextView) objects[34], (MaterialTextView) objects[35], (MaterialTextView) objects[38]);
        // -1 marks every bit, and invalidateAll() below replaces it with bit 128.
        this.mDirtyFlags = -1;
        this.optionMain.setTag(null);
        ViewDataBinding viewDataBinding = this.includedBinding;
        // setContainedBinding() makes each include send its rebind requests through this binding,
        // so one pass here covers all three.
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        viewDataBinding = this.includedHeader;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        // These two fields belong to this class, so they can only be set after the base
        // constructor returns.
        this.mboundView1 = (AppCompatImageView) objects[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatImageView) objects[2];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Must run after every field above is set, since it forwards to both includes and requests
        // a pass.
        invalidateAll();
    }
}
