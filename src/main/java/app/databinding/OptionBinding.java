/*
 * Base binding for the options card. The constructor receives every view of the layout in a fixed
 * positional order and keeps only the controls callers use, several under different names, such as
 * the six sliders and three switches. The viewModel variable reaches the subclass through
 * setVariable and setViewModel, and getViewModel reads back whatever the subclass stored. bind
 * returns the binding of an already inflated view.
 */
package app.databinding;

import ace.jun.simplecontrol.BR;
import ace.jun.simplecontrol.view.SwitchUser;
import ace.jun.simplecontrol.viewmodel.OptionVM;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding for the options card (layout_option), implemented by OptionBinding2. The six
 * sliders are numbered as the option view uses them: one auto-hide delay, two button clarity,
 * three height, four icon clarity, five icon size, six outside-touch delay.
 */
public abstract class OptionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView aivOptionReset;
    @NonNull
    public final ConstraintLayout optionMain;
    @NonNull
    public final MaterialCardView cvOptionColor;
    @NonNull
    public final MaterialCardView cvOptionIconColor;
    /**
     * Binding of an included layout, held as its own binding object rather than as a single view.
     */
    @NonNull
    public final OptionControlBaseBinding includedBinding;
    @NonNull
    public final OptionFloatingBaseBinding includedHeader;
    @NonNull
    public final Slider sliderOne;
    @NonNull
    public final Slider sliderTwo;
    @NonNull
    public final Slider sliderThree;
    @NonNull
    public final Slider sliderFour;
    @NonNull
    public final Slider sliderFive;
    @NonNull
    public final Slider sliderSix;
    /**
     * Holds the auto-hide switch (swOptionAutoHide).
     */
    @NonNull
    public final SwitchUser notificationSwitch;
    @NonNull
    public final SwitchUser swOptionCentered;
    /**
     * Holds the outside-touch-hide switch (swOptionOutTouchHide).
     */
    @NonNull
    public final SwitchUser soundSwitch;
    /** Shows the auto-hide delay (labelState). */
    @NonNull
    public final MaterialTextView titleText;
    /** Shows the outside-touch delay (textState). */
    @NonNull
    public final MaterialTextView valueText;
    @NonNull
    public final MaterialTextView tvOptionHaptic;
    @NonNull
    public final MaterialTextView tvOptionReset;

    /**
     * Null until a subclass's setViewModel assigns it.
     */
    @Nullable
    protected OptionVM mViewModel;

    /**
     * Views arrive by position from OptionBinding2, in the order of their generated names; the
     * eleven divider lines and the plain labels are not kept.
     */
    public OptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView aivOptionReset, ConstraintLayout optionMain
        , MaterialCardView cvOptionColor, MaterialCardView cvOptionIconColor
        , OptionControlBaseBinding includedBinding, OptionFloatingBaseBinding includedHeader
        , View line0, View line1, View line10, View line2, View line3, View line4, View line5
        , View line6, View line7, View line8, View line9
        , Slider sbOptionAutoHideDelay, Slider sbOptionControlClear, Slider sbOptionControlHeight
        , Slider sbOptionIconClear, Slider sbOptionIconSize, Slider sbOptionOutTouchHide
        , SwitchUser swOptionAutoHide, SwitchUser swOptionCentered, SwitchUser swOptionOutTouchHide
        , MaterialTextView tvOptionAutoHide, MaterialTextView tvOptionAutoHideDelay
        , MaterialTextView tvOptionAutoHideDelayTitle, MaterialTextView tvOptionColor
        , MaterialTextView tvOptionControlHeight, MaterialTextView tvOptionHaptic
        , MaterialTextView tvOptionIconColor, MaterialTextView tvOptionIconSize
        , MaterialTextView tvOptionOutTouch, MaterialTextView tvOptionOutTouchHide
        , MaterialTextView tvOptionOutTouchTitle, MaterialTextView tvOptionReset
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.aivOptionReset = aivOptionReset;
        this.optionMain = optionMain;
        this.cvOptionColor = cvOptionColor;
        this.cvOptionIconColor = cvOptionIconColor;
        this.includedBinding = includedBinding;
        this.includedHeader = includedHeader;
        // Sliders and switches are assigned by position, so the argument order must match what
        // OptionBinding2 passes. Swapping two arguments of the same type still compiles but wires
        // the wrong control, for example the height slider in place of the icon-size one.
        this.sliderOne = sbOptionAutoHideDelay;
        this.sliderTwo = sbOptionControlClear;
        this.sliderThree = sbOptionControlHeight;
        this.sliderFour = sbOptionIconClear;
        this.sliderFive = sbOptionIconSize;
        this.sliderSix = sbOptionOutTouchHide;
        // Switches follow the same positional rule: the first switch argument (auto-hide) lands
        // here, and the third (outside-touch hide) lands in soundSwitch.
        this.notificationSwitch = swOptionAutoHide;
        this.swOptionCentered = swOptionCentered;
        this.soundSwitch = swOptionOutTouchHide;
        // These take the value texts, not the title labels passed beside them
        // (tvOptionAutoHideDelayTitle, tvOptionOutTouchTitle).
        this.titleText = tvOptionAutoHideDelay;
        this.valueText = tvOptionOutTouch;
        this.tvOptionHaptic = tvOptionHaptic;
        this.tvOptionReset = tvOptionReset;
    }

    public abstract void setViewModel(@Nullable OptionVM viewModel);

    @Nullable
    public OptionVM getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is handled, and a value of another type under it throws
        // ClassCastException. Other ids return false so the caller knows this layout does not use
        // them.
        if (BR.viewModel == variableId) {
            setViewModel((OptionVM) variable);
            return true;
        }
        return false;
    }

    @NonNull
    public static OptionBinding bind(@NonNull View view) {
        // The result is returned as OptionBinding, so a view bound to a different layout fails
        // with ClassCastException here.
        return DataBindingUtil.bind(view);
    }
}
