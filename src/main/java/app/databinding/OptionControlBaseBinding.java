package app.databinding;

import ace.jun.simplecontrol.viewmodel.OptionVM;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base for the control option layout. Of the seven views passed in, only the layout and the two
 * sliders are kept. The icons and texts are not stored.
 */
public abstract class OptionControlBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout optionLayout;
    @NonNull
    public final Slider sbOptionControlSize;
    @NonNull
    public final Slider sbOptionControlSizeLong;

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
        this.sbOptionControlSize = sbOptionControlSize;
        this.sbOptionControlSizeLong = sbOptionControlSizeLong;
    }


    /**
     * OptionControlBinding implements this as an empty method.
     */
    public abstract void setViewModel(@Nullable OptionVM viewModel);
}
