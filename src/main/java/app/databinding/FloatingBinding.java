/*
 * Holds the views of a layout with two color cards and four sliders, and gives each slider a
 * second alias name. It also holds the ActiveSettingVM variable that the subclass binds.
 * setVariable routes the BR.viewModel id to the abstract setViewModel, which
 * FloatingSettingBindingImpl implements to store the model and schedule a rebind. Any other id is
 * refused. The subclass maps the views and passes them in by position.
 */
package app.databinding;

import ace.jun.simplecontrol.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FloatingBinding extends ViewDataBinding {
    /**
     * The ConstraintLayout is passed second, after the reset icon, and is kept under both
     * rootLayout and clFloatingContainer.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout clFloatingContainer;  // the same view, under the name callers use
    /**
     * The two color cards have no alias and are reachable only as cvFloatingColor and
     * cvFloatingIconColor.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView cvFloatingColor;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cvFloatingIconColor;
    /**
     * Each slider pair holds one reference: sbFloatingClear/clearSlider,
     * sbFloatingHeight/heightSlider, sbFloatingIconClear/iconClearSlider and
     * sbFloatingWidth/widthSlider.
     */
    @NonNull
    public final com.google.android.material.slider.Slider sbFloatingClear;
    public final com.google.android.material.slider.Slider clearSlider;  // the same view, under the name callers use
    @NonNull
    public final com.google.android.material.slider.Slider sbFloatingHeight;
    public final com.google.android.material.slider.Slider heightSlider;  // the same view, under the name callers use
    @NonNull
    public final com.google.android.material.slider.Slider sbFloatingIconClear;
    public final com.google.android.material.slider.Slider iconClearSlider;  // the same view, under the name callers use
    @NonNull
    public final com.google.android.material.slider.Slider sbFloatingWidth;
    public final com.google.android.material.slider.Slider widthSlider;  // the same view, under the name callers use
  // variables
  public ace.jun.simplecontrol.viewmodel.ActiveSettingVM mViewModel;


    /**
     * The parameter order must match the casts in FloatingSettingBindingImpl. Two sliders swapped
     * here but not there would compile and silently trade fields, since they share a type.
     */
    public FloatingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView aivFloatingReset
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.google.android.material.card.MaterialCardView cvFloatingColor
        , com.google.android.material.card.MaterialCardView cvFloatingIconColor
        , com.google.android.material.slider.Slider sbFloatingClear
        , com.google.android.material.slider.Slider sbFloatingHeight
        , com.google.android.material.slider.Slider sbFloatingIconClear
        , com.google.android.material.slider.Slider sbFloatingWidth
        , ace.jun.simplecontrol.view.SwitchUser swFloatingHorizontal
        , com.google.android.material.textview.MaterialTextView tvFloatingColor
        , com.google.android.material.textview.MaterialTextView tvFloatingHeight
        , com.google.android.material.textview.MaterialTextView tvFloatingIconColor
        , com.google.android.material.textview.MaterialTextView tvFloatingReset
        , com.google.android.material.textview.MaterialTextView tvFloatingWidth
    ) {
        // The observer count from the subclass, 2, reaches the base class here.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.clFloatingContainer = rootLayout;
        this.cvFloatingColor = cvFloatingColor;
        this.cvFloatingIconColor = cvFloatingIconColor;
        this.sbFloatingClear = sbFloatingClear;
        this.clearSlider = sbFloatingClear;
        this.sbFloatingHeight = sbFloatingHeight;
        this.heightSlider = sbFloatingHeight;
        this.sbFloatingIconClear = sbFloatingIconClear;
        this.iconClearSlider = sbFloatingIconClear;
        this.sbFloatingWidth = sbFloatingWidth;
        this.widthSlider = sbFloatingWidth;
    }
    //setters
    public abstract void setViewModel(@Nullable ace.jun.simplecontrol.viewmodel.ActiveSettingVM ViewModel);

    /**
     * Returns true only for BR.viewModel. Null is passed on to setViewModel, while an object of
     * another type under that id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ace.jun.simplecontrol.viewmodel.ActiveSettingVM) variable);
            return true;
        }
        return false;
    }
}
