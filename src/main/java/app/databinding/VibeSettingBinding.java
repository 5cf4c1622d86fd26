/*
 * Abstract data-binding base for a vibe setting card. It keeps the title, value and description
 * texts, the controls layout, and the three sliders with their container as final fields. It
 * routes the viewModel variable to the abstract setViewModel.
 */
package app.databinding;

import ace.jun.simplecontrol.BR;

import ace.jun.simplecontrol.viewmodel.VibeSettingVM;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

public abstract class VibeSettingBinding extends ViewDataBinding {

	@SuppressWarnings("unused")
	public final MaterialTextView titleText;

	@SuppressWarnings("unused")
	public final MaterialTextView valueText;

	@SuppressWarnings("unused")
	public final MaterialTextView descriptionText;

	@SuppressWarnings("unused")
	public final ConstraintLayout controlsLayout;

	@SuppressWarnings("unused")
	public final FrameLayout sliderContainer;

	@SuppressWarnings("unused")
	public final Slider sliderFirst;

	@SuppressWarnings("unused")
	public final Slider sliderSecond;

	@SuppressWarnings("unused")
	public final Slider sliderThird;

	/**
	 * Stores eight of the passed views as given, without checks, so the subclass must keep this
	 * parameter order.
	 */
	public VibeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
		AppCompatImageView icon, MaterialTextView titleText, MaterialTextView valueText,
		MaterialTextView descriptionText, ConstraintLayout controlsLayout,
		MaterialCardView root, FrameLayout sliderContainer, Slider sliderFirst,
		Slider sliderSecond, Slider sliderThird, MaterialTextView valueText1) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.valueText = valueText;
		this.descriptionText = descriptionText;
		this.controlsLayout = controlsLayout;
		this.sliderContainer = sliderContainer;
		this.sliderFirst = sliderFirst;
		this.sliderSecond = sliderSecond;
		this.sliderThird = sliderThird;
	}

	public abstract void setViewModel(@Nullable VibeSettingVM viewModel);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, telling the caller this binding has no such variable. A
        // value of another type fails the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((VibeSettingVM) variable);
            return true;
        }
        return false;
    }

	/** Set by the implementation's setViewModel. */
	public VibeSettingVM mViewModel;

	/**
	 * Reads the mViewModel field directly, so it returns null until something assigns it.
	 */
	public VibeSettingVM getViewModel() {
		return mViewModel;
	}
}
