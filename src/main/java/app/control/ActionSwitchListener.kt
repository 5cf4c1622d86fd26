/*
 * Handles toggles of three option switches: it copies the new state into the matching field of the
 * view's shared action options, saves the options through the view model, then sends them to the
 * service.
 */
package app.control

import ace.jun.simplecontrol.view.SwitchUser
import android.widget.CompoundButton
import app.databinding.OptionBinding
import solbetor.ServiceHelper.sendActionToService

class ActionSwitchListener(
    private val binding : OptionBinding,
    private val optionView: OptionView
) : SwitchUser.ToggleListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // An id that matches none of the three switches changes no field, but the options are
        // still saved and sent.
        if (button.id == binding.swOptionCentered.id) optionView.actionOption.centered = isChecked
        else if (button.id == binding.notificationSwitch.id) optionView.actionOption.autoHide = isChecked
        else if (button.id == binding.soundSwitch.id) optionView.actionOption.outHide = isChecked

        optionView.viewModel.saveActionOptionData(optionView.actionOption)
        sendActionToService(optionView.context, "ACTION_ACTION_OPTION_SETTING", optionView.actionOption)
    }
}
