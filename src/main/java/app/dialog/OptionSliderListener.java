/*
 * Stores user moves of three vibration sliders in the ActionFragment's option as the click,
 * long-click and swipe strengths. It then plays a vibration at the new value as feedback and sends
 * the whole option to the service as ACTION_ACTION_OPTION_SETTING.
 */
package app.dialog;

import android.content.Context;

import com.google.android.material.slider.Slider;

import app.databinding.VibeSettingBinding;
import solbetor.ServiceHelper;
import app.util.ViewUtils;

public final class OptionSliderListener implements Slider.OnChangeListener {
    public final VibeSettingBinding binding;
    public final ActionFragment fragment;

    public OptionSliderListener(VibeSettingBinding vibeSettingBinding, ActionFragment actionFragment) {
        this.binding = vibeSettingBinding;
        this.fragment = actionFragment;
    }

    @Override // Slider.OnChangeListener
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // Only user-made changes are handled, so setting slider values in code neither vibrates
        // nor sends anything.
        if (fromUser) {
            if (slider.getId() == this.binding.sliderFirst.getId()) {
                int index = ActionFragment.DEFAULT_INDEX;
                this.fragment.getActionOption().setVibClick(value);
            } else if (slider.getId() == this.binding.sliderSecond.getId()) {
                int index = ActionFragment.DEFAULT_INDEX;
                this.fragment.getActionOption().setVibLongClick(value);
            } else if (slider.getId() == this.binding.sliderThird.getId()) {
                int index = ActionFragment.DEFAULT_INDEX;
                this.fragment.getActionOption().setVibSwipeClick(value);
            }
            int index = ActionFragment.DEFAULT_INDEX;
            // The feedback vibration and the send run even when the slider id matched none of the
            // three.
            ViewUtils.vibrate(this.fragment.getVibrator(), value);
            Context context = this.fragment.getContext();
            if (context != null) {
                ServiceHelper.sendAction(context, "ACTION_ACTION_OPTION_SETTING", this.fragment.getActionOption(), null, 4);
            }
        }
    }
}
