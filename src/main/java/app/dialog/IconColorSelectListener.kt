/*
 * Color callback that applies a picked icon color to the floating button, stores it and sends the
 * button to the service.
 */
package app.dialog

import android.content.Context
import app.util.ViewUtils
import solbetor.ServiceHelper

class IconColorSelectListener(private val dialog : ActiveDialog, private val context : Context) :
    Function1<Int, Unit> {
    override fun invoke(color: Int) {
        // The icon color is combined with iconColorClear and set before the view model and service
        // read it.
        dialog.floatingButton.iconColor = ViewUtils.withAlpha(color, dialog.floatingButton.iconColorClear)
        dialog.viewModel.setFloatingType(dialog.floatingButton.iconColor)
        dialog.viewModel.saveFloatingActiveData(dialog.floatingButton)
        ServiceHelper.sendActionToService(context, "ACTION_FLOATING_SETTING", dialog.floatingButton)
    }
}
