/*
 * Saves the dialog's floatingButton state through saveFloatingActiveData each time a drag on its
 * slider ends.
 */
package app.dialog

import com.google.android.material.slider.Slider

internal class ActiveFloatingSliderListener(private val activeDialog: ActiveDialog) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {}

    override fun onStopTrackingTouch(slider: Slider) {
        activeDialog.viewModel.saveFloatingActiveData(activeDialog.floatingButton)
    }
}
