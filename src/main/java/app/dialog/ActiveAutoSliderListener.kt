/*
 * Saves the dialog's autoActive state through saveBasicActiveData each time a drag on its slider
 * ends.
 */
package app.dialog

import com.google.android.material.slider.Slider

internal class ActiveAutoSliderListener(private val activeDialog: ActiveDialog) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {}

    override fun onStopTrackingTouch(slider: Slider) {
        activeDialog.viewModel.saveBasicActiveData(activeDialog.autoActive)
    }
}
