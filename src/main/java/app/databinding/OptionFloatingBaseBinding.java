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
 * Base for the floating option layout. Of the five views it receives, it keeps only the layout and
 * the size slider.
 */
public abstract class OptionFloatingBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout optionLayout;
    @NonNull
    public final Slider sbOptionFloatingControlSize;

    public OptionFloatingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView aivOptionFloatingHorizontal
        , AppCompatImageView aivOptionFloatingVertical
        , ConstraintLayout optionLayout
        , Slider sbOptionFloatingControlSize
        , MaterialTextView tvOptionFloatingControlSize
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionLayout = optionLayout;
        this.sbOptionFloatingControlSize = sbOptionFloatingControlSize;
    }


    /**
     * OptionFloatingBinding implements this as an empty method.
     */
    public abstract void setViewModel(@Nullable OptionVM viewModel);
}
