/*
 * Resets the active-area settings to their defaults when invoked as a plain function. It dismisses
 * the dialog, then reads the stored active type on the view model's scope. For that type alone it
 * replaces the matching state on ActiveDialog, saves it, refreshes the dialog's views and sends
 * the state to the service.
 */
package app.dialog

import android.app.Dialog
import app.common.AutoActiveState
import app.common.CustomActiveData
import app.common.FloatingButtonState
import app.common.ResourceUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import solbetor.ServiceHelper

internal class ActiveDialogResetAction(
    private val dialog: Dialog,
    private val activeDialog: ActiveDialog
) : () -> Unit {

    // Restores the defaults of the stored active type, refreshes the dialog and pushes them to the service
    override fun invoke() {
        // Dismissal comes first, and the launched coroutine runs on the view model's scope rather
        // than the dialog's, so the reset carries on after the dialog is gone.
        dialog.dismiss()
        activeDialog.viewModel.scope.launch {
            val resources = activeDialog.viewModel.context.resources
            // Falls back to the resource default when no active_type is stored; any value other
            // than the three handled below leaves every setting untouched.
            val activeType = activeDialog.viewModel.repoSimple.stringDao.getString("active_type", ResourceUtils.defaultActiveType(resources))
            when (activeType) {
                "area_basic" -> {
                    activeDialog.autoActive = AutoActiveState()
                    activeDialog.viewModel.saveBasicActiveData(activeDialog.autoActive)
                    activeDialog.setBasicActiveView()
                    ServiceHelper.sendActionToService(dialog.context, "ACTION_BASIC_AREA_SETTING", activeDialog.autoActive)
                }
                "area_custom" -> {
                    // The sides are saved in the order bottom, left, right, 25 ms apart. After the
                    // view refresh they are sent in that same order, 20 ms apart, so this branch
                    // takes at least 25+25+20+20+20 = 110 ms.
                    activeDialog.bottomSetting = CustomActiveData("BOTTOM")
                    activeDialog.leftSetting = CustomActiveData("LEFT", true, true)
                    activeDialog.rightSetting = CustomActiveData("RIGHT", true, true)
                    activeDialog.viewModel.saveCustomActiveData(activeDialog.bottomSetting)
                    delay(25)
                    activeDialog.viewModel.saveCustomActiveData(activeDialog.leftSetting)
                    delay(25)
                    activeDialog.viewModel.saveCustomActiveData(activeDialog.rightSetting)
                    activeDialog.setCustomActiveView()
                    delay(20)
                    ServiceHelper.sendActionToService(dialog.context, "ACTION_CUSTOM_BOTTOM_AREA_SETTING", activeDialog.bottomSetting)
                    delay(20)
                    ServiceHelper.sendActionToService(dialog.context, "ACTION_CUSTOM_LEFT_AREA_SETTING", activeDialog.leftSetting)
                    delay(20)
                    ServiceHelper.sendActionToService(dialog.context, "ACTION_CUSTOM_RIGHT_AREA_SETTING", activeDialog.rightSetting)

                }
                "area_floating" -> {
                    activeDialog.floatingButton = FloatingButtonState()
                    // The new state's color goes to setBasicType and its iconColor to
                    // setFloatingType before the state itself is saved.
                    activeDialog.viewModel.setBasicType(activeDialog.floatingButton.color)
                    activeDialog.viewModel.setFloatingType(activeDialog.floatingButton.iconColor)
                    activeDialog.viewModel.saveFloatingActiveData(activeDialog.floatingButton)
                    activeDialog.animateFloatingSliders()
                    ServiceHelper.sendActionToService(dialog.context, "ACTION_FLOATING_SETTING", activeDialog.floatingButton)
                }
            }
        }
    }
}
