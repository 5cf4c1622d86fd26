/*
 * Copies user moves of the floating-button sliders into the FloatingButton that ActiveDialog
 * shares, then sends the whole button to the service as ACTION_FLOATING_SETTING. Each slider is
 * told apart by comparing its view id with the ids in the binding. Height and width store the raw
 * value. The two clear sliders apply the value as alpha to the current colour, push the result to
 * the view model and store both the colour and the raw value.
 */
package app.dialog;

import android.content.Context;

import com.google.android.material.slider.Slider;

import app.databinding.FloatingBinding;
import app.common.FloatingButton;
import solbetor.ServiceHelper;
import app.util.ViewUtils;

public final class FloatingSliderListener implements Slider.OnChangeListener {
    public final FloatingBinding binding;
    public final ActiveDialog fragment;

    public FloatingSliderListener(FloatingBinding floatingBinding, ActiveDialog activeDialog) {
        this.binding = floatingBinding;
        this.fragment = activeDialog;
    }

    @Override // Slider.OnChangeListener
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // Changes not made by the user are ignored, so setting a slider value in code neither
        // edits the button nor sends it.
        if (fromUser) {
            if (slider.getId() == this.binding.heightSlider.getId()) {
                FloatingButton element = this.fragment.floatingButton;
                element.height = value;
            } else if (slider.getId() == this.binding.widthSlider.getId()) {
                FloatingButton element = this.fragment.floatingButton;
                element.width = value;
            } else if (slider.getId() == this.binding.clearSlider.getId()) {
                FloatingButton element = this.fragment.floatingButton;
                // The new colour comes from the button's current colour with the slider value
                // applied as alpha; the raw value is kept separately in colorClear.
                int color = ViewUtils.withAlpha(element.color, value);
                this.fragment.getViewModel().setButtonColor(color);
                FloatingButton updated = this.fragment.floatingButton;
                updated.color = color;
                updated.colorClear = value;
            } else if (slider.getId() == this.binding.iconClearSlider.getId()) {
                FloatingButton element = this.fragment.floatingButton;
                int color = ViewUtils.withAlpha(element.iconColor, value);
                this.fragment.getViewModel().setIconColor(color);
                FloatingButton updated = this.fragment.floatingButton;
                updated.iconColor = color;
                updated.iconColorClear = value;
            }
            Context context = this.fragment.getContext();
            if (context != null) {
                FloatingButton floatingButton = this.fragment.floatingButton;
                // The button is sent after every user change, even one whose slider matched none
                // of the four ids; nothing is sent once the fragment has no context.
                ServiceHelper.sendAction(context, "ACTION_FLOATING_SETTING", floatingButton, null, 4);
            }
        }
    }
}
