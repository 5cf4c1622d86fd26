/*
 * Writes user slider changes on the option screen into the owner's action option and mirrors each
 * new value as text in the owner's view model. Changes made by code, where fromUser is false, are
 * ignored, so setting a slider in code does not feed back into the option or its labels.
 */
package app.control;

import ace.jun.simplecontrol.viewmodel.OptionVM;

import android.view.View;

import app.common.ActionOption;
import app.databinding.OptionBinding;

import com.google.android.material.slider.Slider;

public final class ActionSliderListener implements Slider.OnChangeListener {

    public final OptionBinding binding;

    public final OptionView owner;

    public ActionSliderListener(OptionBinding binding, OptionView owner) {
        this.binding = binding;
        this.owner = owner;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        View view = slider;
        if (fromUser) {
            int id = view.getId();
            // sliderOne sets the auto-hide delay and updates the label state. sliderSix sets the
            // out-hide delay and updates the text state. Any other slider id does nothing.
            if (id == binding.sliderOne.getId()) {
                ActionOption actionOption = owner.actionOption;
                actionOption.setAutoHideDelay(value);
                OptionVM viewModel = owner.viewModel;
                // The shown text is the float with a leading space, so a value of 3.0 becomes "
                // 3.0".
                String time = " " + value;
                viewModel.getLabelState().setValue(time);
            } else if (id == binding.sliderSix.getId()) {
                ActionOption actionOption = owner.actionOption;
                actionOption.setOutHideDelay(value);
                OptionVM viewModel = owner.viewModel;
                String time = " " + value;
                viewModel.getTextState().setValue(time);
            }
        }
    }
}
