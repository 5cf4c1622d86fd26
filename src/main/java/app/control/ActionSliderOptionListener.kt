package app.control

import com.google.android.material.slider.Slider
import solbetor.ServiceHelper.sendActionToService

/**
 * Saves the action option once a delay slider is released and sends it to the service.
 */
class ActionSliderOptionListener(private val optionView: OptionView) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {}

    override fun onStopTrackingTouch(slider: Slider) {
        optionView.viewModel.saveActionOptionData(optionView.actionOption)
        sendActionToService(optionView.context, "ACTION_ACTION_OPTION_SETTING", optionView.actionOption)
    }
}
