package app.control;

import ace.jun.simplecontrol.viewmodel.OptionVM;

import android.view.View;

import app.common.ActionOption;
import app.databinding.OptionBinding;

import com.google.android.material.slider.Slider;

import slider.SliderChangeListener;

/**
 * Stores slider changes in the action option and mirrors each value as text in the view model.
 */
public final class ActionSliderListener implements SliderChangeListener {

    public final OptionBinding binding;

    public final OptionView owner;

    public ActionSliderListener(OptionBinding binding, OptionView owner) {
        this.binding = binding;
        this.owner = owner;
    }

    @Override
    public final void onValueChange(Object slider, float value, boolean fromUser) {
        OptionBinding binding = this.binding;
        OptionView owner = this.owner;
        View view = (Slider) slider;
        // Only user changes are applied; programmatic value changes and unknown slider ids are
        // ignored.
        if (fromUser) {
            int id = view.getId();
            if (id == binding.timeSlider.getId()) {
                ActionOption actionOption = owner.actionOption;
                actionOption.time = value;
                OptionVM viewModel = owner.viewModel;
                // Text is a space plus Java's float formatting, e.g. 1.5 gives " 1.5" and 2 gives
                // " 2.0".
                String time = " " + value;
                viewModel.timeText.setValue(time);
            } else if (id == binding.intervalSlider.getId()) {
                ActionOption actionOption = owner.actionOption;
                actionOption.interval = value;
                OptionVM viewModel = owner.viewModel;
                String time = " " + value;
                viewModel.intervalText.setValue(time);
            }
        }
    }
}
