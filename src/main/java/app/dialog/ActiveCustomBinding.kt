/*
 * Color callback that applies a picked color to the dialog's floating button, stores it and pushes
 * the button to the service.
 */
package app.dialog

import android.content.Context
import app.util.ViewUtils
import solbetor.ServiceHelper

class ActiveCustomBinding(private val dialog : ActiveDialog, private val context : Context) :
    Function1<Int, Unit> {
    override fun invoke(color: Int) {
        // The color is combined with colorClear and set first, because the next three calls all
        // read it.
        dialog.floatingButton.color = ViewUtils.withAlpha(color, dialog.floatingButton.colorClear)
        dialog.viewModel.setBasicType(dialog.floatingButton.color)
        dialog.viewModel.saveFloatingActiveData(dialog.floatingButton)
        ServiceHelper.sendActionToService(context, "ACTION_FLOATING_SETTING", dialog.floatingButton)
    }
}
