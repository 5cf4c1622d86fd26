/*
 * Base for a floating size option panel that keeps the container and one size slider, each under
 * two names, and sends the viewModel variable to an abstract setter that subclasses implement.
 */
package app.databinding;

import ace.jun.simplecontrol.BR;

import ace.jun.simplecontrol.viewmodel.OptionVM;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

public abstract class OptionFloatingBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout optionLayout;
    public final ConstraintLayout floatingSizeContainer;  // the same view, under the name callers use
    @NonNull
    public final Slider sbOptionFloatingControlSize;
    public final Slider sliderFloating;  // the same view, under the name callers use

    /**
     * The two direction icons and the text are received but not stored.
     */
    public OptionFloatingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView aivOptionFloatingHorizontal
        , AppCompatImageView aivOptionFloatingVertical
        , ConstraintLayout optionLayout
        , Slider sbOptionFloatingControlSize
        , MaterialTextView tvOptionFloatingControlSize
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionLayout = optionLayout;
        this.floatingSizeContainer = optionLayout;
        this.sbOptionFloatingControlSize = sbOptionFloatingControlSize;
        this.sliderFloating = sbOptionFloatingControlSize;
    }


    /**
     * Reached from setVariable for the viewModel id.
     */
    public abstract void setViewModel(@Nullable OptionVM viewModel);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids return false; a non-OptionVM value fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((OptionVM) variable);
            return true;
        }
        return false;
    }
}
