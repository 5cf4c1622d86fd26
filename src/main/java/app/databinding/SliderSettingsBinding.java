/*
 * Abstract base for a settings section of three sliders in one container. It stores the container,
 * also under a second name, and the three sliders. It drops the icons, texts and title a subclass
 * passes in.
 */
package app.databinding;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

public abstract class SliderSettingsBinding extends ViewDataBinding {


    public final ConstraintLayout container;
    public final ConstraintLayout clActiveAutoContainer;  // the same view, under the name callers use

    public final Slider slider1;

    public final Slider slider2;

    public final Slider slider3;

    /**
     * The first slider arrives as the parameter named slider and is stored as slider1.
     */
    public SliderSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon1, AppCompatImageView icon2, AppCompatImageView icon3, ConstraintLayout sliderContainer, Slider slider, Slider slider2, Slider slider3, MaterialTextView text1, MaterialTextView text2, MaterialTextView text3, MaterialTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = sliderContainer;
        this.clActiveAutoContainer = sliderContainer;
        this.slider1 = slider;
        this.slider2 = slider2;
        this.slider3 = slider3;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }
}
