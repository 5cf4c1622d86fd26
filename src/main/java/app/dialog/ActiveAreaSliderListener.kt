/*
 * Persists a custom edge-area setting once the user lets go of one of its sliders. The slider's id
 * picks the left, right or bottom setting on the dialog, which goes to saveCustomActiveData, so
 * each drag saves once rather than on every value change.
 */
package app.dialog

import app.databinding.ActiveSettingBinding2
import com.google.android.material.slider.Slider

internal class ActiveAreaSliderListener(private val binding: ActiveSettingBinding2, private val activeDialog: ActiveDialog) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {}

    /**
     * Ids that match none of the nine sliders fall through and save nothing.
     */
    override fun onStopTrackingTouch(slider: Slider) {
        when (slider.id) {
            binding.leftHeightSlider.id,
            binding.leftSizeSlider.id,
            binding.leftPositionSlider.id -> {
                activeDialog.viewModel.saveCustomActiveData(activeDialog.leftSetting)
            }
            binding.rightHeightSlider.id,
            binding.rightSizeSlider.id,
            binding.rightPositionSlider.id -> {
                activeDialog.viewModel.saveCustomActiveData(activeDialog.rightSetting)
            }
            binding.bottomHeightSlider.id,
            binding.bottomSizeSlider.id,
            binding.bottomPositionSlider.id -> {
                activeDialog.viewModel.saveCustomActiveData(activeDialog.bottomSetting)
            }
        }
    }
}
