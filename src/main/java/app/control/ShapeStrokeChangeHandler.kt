package app.control

import android.app.Dialog
import app.util.ViewUtils
import solbetor.ServiceHelper.sendActionToService

/**
 * A colour picked for the control's icons: it keeps the stored icon transparency, is shown, saved
 * and sent.
 */
class ShapeStrokeChangeHandler(private val optionView: OptionView, private val dialog: Dialog) : (Int) -> Unit {
    override fun invoke(color: Int) {
        val shapeOption = optionView.shapeOption
        shapeOption.iconColor = ViewUtils.withAlpha(color, shapeOption.iconColorClear)
        optionView.viewModel.setShapeOption(shapeOption.iconColor)
        optionView.viewModel.saveShapeOptionData(shapeOption)
        sendActionToService(dialog.context, "ACTION_CONTROL_SHAPE_SETTING", shapeOption, "setting_common")
    }
}
