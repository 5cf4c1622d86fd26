package app.control

import android.app.Dialog
import app.util.ViewUtils
import solbetor.ServiceHelper.sendActionToService

/**
 * A colour picked for the control: it keeps the stored transparency, is shown, saved and sent.
 */
class ShapeCornerChangeHandler(private val optionView: OptionView, private val dialog: Dialog) : (Int) -> Unit {
    override fun invoke(color: Int) {
        val shapeOption = optionView.shapeOption
        shapeOption.color = ViewUtils.withAlpha(color, shapeOption.colorClear)
        optionView.viewModel.setActionOption(shapeOption.color)
        optionView.viewModel.saveShapeOptionData(shapeOption)
        sendActionToService(dialog.context, "ACTION_CONTROL_SHAPE_SETTING", shapeOption, "setting_common")
    }
}
