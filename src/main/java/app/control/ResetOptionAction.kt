/*
 * Runs when the user confirms the option reset. It closes the dialog, replaces both option objects
 * with defaults and saves them. Then, from the view model's coroutine scope, it refreshes the
 * sliders and sends the defaults to the service.
 */
package app.control

import android.app.Dialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.viewModelScope
import app.common.ActionOption
import app.common.ShapeOptionState
import app.util.animateDrawable
import ace.jun.simplecontrol.R
import solbetor.ServiceHelper.sendActionToService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ResetOptionAction(
    private val dialog: Dialog,
    private val imageView: AppCompatImageView,
    private val optionView: OptionView
) : () -> Unit {
    override operator fun invoke() {
        dialog.dismiss()

        optionView.run {
            shapeOption = ShapeOptionState()
            actionOption = ActionOption()

            viewModel.run {
                saveShapeOptionData(shapeOption)
                saveActionOptionData(actionOption)

                // Work launched in viewModelScope continues until the view model is cleared, and
                // the icon animation below does not wait for it.
                viewModelScope.launch {
                    animateSliders()
                    updateSliders()

                    sendActionToService(
                        context,
                        "ACTION_CONTROL_SHAPE_SETTING",
                        shapeOption,
                        "setting_common"
                    )

                    // Keeps the two service messages at least 100 ms apart, with the shape
                    // settings sent first.
                    delay(100)

                    sendActionToService(
                        this@ResetOptionAction.dialog.context,
                        "ACTION_ACTION_OPTION_SETTING",
                        actionOption
                    )
                }
            }
        }

        // Starts at once, while the launched coroutine may still be running.
        imageView.animateDrawable(R.drawable.ic_reset_setting)
    }
}
