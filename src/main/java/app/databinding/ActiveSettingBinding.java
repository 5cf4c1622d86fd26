/*
 * Abstract data-binding base for the active-settings screen. It holds the layout's views and three
 * included sub-bindings (slider settings, custom settings and floating), and routes the vm
 * variable to setVm(), which subclasses implement. The constructor stores several views under two
 * field names each, so each pair always refers to the same object. Subclasses pass the views in
 * the constructor's parameter order and supply the dirty-flag handling.
 */
package app.databinding;

import ace.jun.simplecontrol.BR;

import ace.jun.simplecontrol.viewmodel.ActiveSettingVM;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActiveSettingBinding extends ViewDataBinding {

    /**
     * Holds the view model last given to setVm() and is null until then. The subclasses in this
     * package read it when they rebind and hand it to the floating include.
     */
    public ActiveSettingVM vm;

    @NonNull
    public final AppCompatImageView activeClose;
    public final AppCompatImageView aivActiveClose;  // the same view, under the name callers use

    @NonNull
    public final AppCompatImageView activeTypeExpend;
    public final AppCompatImageView typeExpandButton;  // the same view, under the name callers use

    @NonNull
    public final ConstraintLayout activeRoot;

    @NonNull
    public final MaterialCardView cvActiveContainer;
    public final MaterialCardView containerCard;  // the same view, under the name callers use

    @NonNull
    public final FrameLayout frameActiveContainer;
    public final FrameLayout flActiveContainer;  // the same view, under the name callers use

    /**
     * The three include bindings are nested layouts. The subclasses in this package link each one
     * to this binding in their constructors and forward rebinds and lifecycle owners to them.
     */
    @NonNull
    public final app.databinding.SliderSettingsBinding activeAuto;
    public final app.databinding.SliderSettingsBinding inActiveAuto;  // the same view, under the name callers use

    @NonNull
    public final app.databinding.ActiveSettingBinding2 activeCustom;
    public final app.databinding.ActiveSettingBinding2 inActiveCustom;  // the same view, under the name callers use

    @NonNull
    public final app.databinding.FloatingBinding floating;
    public final app.databinding.FloatingBinding inActiveFloating;  // the same view, under the name callers use

    @NonNull
    public final MaterialTextView tvActiveHorizontal;

    @NonNull
    public final MaterialTextView tvActiveReset;

    @NonNull
    public final MaterialTextView tvActiveType;

    @NonNull
    public final MaterialTextView tvActiveVertical;
    /** Second names some callers use for the type label and two of the includes. */
    @NonNull
    public final MaterialTextView typeText;
    @NonNull
    public final app.databinding.SliderSettingsBinding activeAutoBinding;
    @NonNull
    public final app.databinding.ActiveSettingBinding2 activeCustomBinding;

    /**
     * Parameter order is the contract with subclasses, which pass slot casts by position. Views of
     * the same type, such as the four text views or the two ConstraintLayouts, are told apart only
     * by their position.
     */
    public ActiveSettingBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull AppCompatImageView activeClose
        , @NonNull AppCompatImageView activeReset
        , @NonNull AppCompatImageView activeTypeExpend
        , @NonNull ConstraintLayout activeCancelArea
        , @NonNull ConstraintLayout activeRoot
        , @NonNull MaterialCardView cvActiveContainer
        , @NonNull FrameLayout frameActiveContainer
        , @NonNull app.databinding.SliderSettingsBinding activeAuto
        , @NonNull app.databinding.ActiveSettingBinding2 activeCustom
        , @NonNull app.databinding.FloatingBinding floating
        , @NonNull NestedScrollView scActiveContainer
        , @NonNull MaterialTextView tvActiveHorizontal
        , @NonNull MaterialTextView tvActiveReset
        , @NonNull MaterialTextView tvActiveType
        , @NonNull MaterialTextView tvActiveVertical
    ) {
        // localFieldCount comes from the subclass and must match the number of field ids its
        // change handler knows.
        super(bindingComponent, root, localFieldCount);
        this.activeClose = activeClose;
        this.aivActiveClose = activeClose;
        this.activeTypeExpend = activeTypeExpend;
        this.typeExpandButton = activeTypeExpend;
        this.activeRoot = activeRoot;
        this.cvActiveContainer = cvActiveContainer;
        this.containerCard = cvActiveContainer;
        this.frameActiveContainer = frameActiveContainer;
        this.flActiveContainer = frameActiveContainer;
        this.activeAuto = activeAuto;
        this.inActiveAuto = activeAuto;
        this.activeCustom = activeCustom;
        this.inActiveCustom = activeCustom;
        this.floating = floating;
        this.inActiveFloating = floating;
        this.tvActiveHorizontal = tvActiveHorizontal;
        this.tvActiveReset = tvActiveReset;
        this.tvActiveType = tvActiveType;
        this.tvActiveVertical = tvActiveVertical;
        this.typeText = tvActiveType;
        this.activeAutoBinding = activeAuto;
        this.activeCustomBinding = activeCustom;
    }

    /**
     * The implementations in this package store the view model, OR bit 0x8 into their flags and
     * request a rebind.
     */
    public abstract void setVm(@Nullable ActiveSettingVM Vm);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.vm is the only id handled here. Any other id returns false, so the caller knows the
        // variable was not taken.
        if (BR.vm == variableId) {
            // A non-null object of another type under BR.vm throws ClassCastException here, while
            // null passes through to setVm().
            setVm((ActiveSettingVM) variable);
            return true;
        }
        return false;
    }
}
