/*
 * Base for a size option panel that keeps the container and the two size sliders, each under two
 * names, and routes the viewModel variable to an abstract setter. Subclasses fill the slots and
 * decide what setting the view model does.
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

public abstract class OptionControlBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout optionLayout;
    public final ConstraintLayout customSizeContainer;  // the same view, under the name callers use
    @NonNull
    public final Slider sbOptionControlSize;
    public final Slider sliderShort;  // the same view, under the name callers use
    @NonNull
    public final Slider sbOptionControlSizeLong;
    public final Slider sliderLong;  // the same view, under the name callers use

    /**
     * The two icons and two texts are received but not stored, so only the layout and sliders are
     * reachable here.
     */
    public OptionControlBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView aivOptionSizeLongSize
        , AppCompatImageView aivOptionSizeShort
        , ConstraintLayout optionLayout
        , Slider sbOptionControlSize
        , Slider sbOptionControlSizeLong
        , MaterialTextView tvOptionControlSize
        , MaterialTextView tvOptionControlSizeLong
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionLayout = optionLayout;
        this.customSizeContainer = optionLayout;
        this.sbOptionControlSize = sbOptionControlSize;
        this.sliderShort = sbOptionControlSize;
        this.sbOptionControlSizeLong = sbOptionControlSizeLong;
        this.sliderLong = sbOptionControlSizeLong;
    }


    /**
     * Called by setVariable when the viewModel id arrives; each subclass chooses whether to store
     * it.
     */
    public abstract void setViewModel(@Nullable OptionVM viewModel);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false; a non-null value that is not an OptionVM throws
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((OptionVM) variable);
            return true;
        }
        return false;
    }
}
