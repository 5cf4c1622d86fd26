/*
 * Applies a custom edge-area switch toggle. It sets an enable flag on the matching left, right or
 * bottom setting and sends that setting to the service. It then enables or disables that side's
 * three sliders to match the switch and saves the setting through the view model. These settings
 * are fields of the shared ActiveDialog, so the slider listener later saves the same objects this
 * listener changes.
 */
package app.dialog

import ace.jun.simplecontrol.view.SwitchUser
import android.widget.CompoundButton
import app.databinding.ActiveSettingBinding2
import solbetor.ServiceHelper

internal class ActiveAreaSwitchListener(private val binding: ActiveSettingBinding2, private val activeDialog: ActiveDialog, private val fromUser: Boolean) : SwitchUser.ToggleListener {

    // fromUser decides which of the two enable flags the switch updates
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The when yields the setting to persist; an id that matches none of the three switches
        // saves the left setting as it stands, with no flag changed and nothing sent.
        val data = when (buttonView.id) {
            binding.leftSwitch.id -> {
                activeDialog.leftSetting.run { if (fromUser) verticalEnable = isChecked else horizontalEnable = isChecked }
                // When the dialog has no context the service update is skipped, but the slider
                // changes and the save below still run.
                activeDialog.context?.run { ServiceHelper.sendActionToService(this, "ACTION_CUSTOM_LEFT_AREA_SETTING", activeDialog.leftSetting) }
                binding.leftHeightSlider.isEnabled = isChecked
                binding.leftSizeSlider.isEnabled = isChecked
                binding.leftPositionSlider.isEnabled = isChecked
                activeDialog.leftSetting
            }
            binding.rightSwitch.id -> {
                activeDialog.rightSetting.run { if (fromUser) verticalEnable = isChecked else horizontalEnable = isChecked }
                activeDialog.context?.run { ServiceHelper.sendActionToService(this, "ACTION_CUSTOM_RIGHT_AREA_SETTING", activeDialog.rightSetting) }
                binding.rightHeightSlider.isEnabled = isChecked
                binding.rightSizeSlider.isEnabled = isChecked
                binding.rightPositionSlider.isEnabled = isChecked
                activeDialog.rightSetting
            }
            binding.bottomSwitch.id -> {
                activeDialog.bottomSetting.run { if (fromUser) verticalEnable = isChecked else horizontalEnable = isChecked }
                activeDialog.context?.run { ServiceHelper.sendActionToService(this, "ACTION_CUSTOM_BOTTOM_AREA_SETTING", activeDialog.bottomSetting) }
                binding.bottomHeightSlider.isEnabled = isChecked
                binding.bottomSizeSlider.isEnabled = isChecked
                binding.bottomPositionSlider.isEnabled = isChecked
                activeDialog.bottomSetting
            }
            else -> activeDialog.leftSetting
        }
        activeDialog.viewModel.saveCustomActiveData(data)
    }
}
