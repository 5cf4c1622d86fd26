package app.control

import ace.jun.simplecontrol.MainFragment
import androidx.lifecycle.viewModelScope
import app.common.ShapeOptionState
import kotlinx.coroutines.launch
import solbetor.ServiceHelper

/**
 * A pick in the icon picker: the icon set's name is stored in the shape option and sent to the
 * service, and the picker closes.
 */
class IconSelectedHandler(private val fragment: MainFragment) : (String) -> Unit {
    override fun invoke(icon: String) {
        fragment.iconPickerDialog?.dismiss()
        val optionVM = fragment.optionVM
        optionVM.viewModelScope.launch {
            // An open option section edits its own copy of the shape, so that copy takes the icon
            // too; its lateinit copy is unset until it has loaded.
            val shown = runCatching { fragment.optionView?.shapeOption }.getOrNull()
            val shapeOption = shown ?: optionVM.repo.getShapeOptionDirect() ?: ShapeOptionState()
            shapeOption.icon = icon
            optionVM.saveShapeOptionData(shapeOption)
            ServiceHelper.sendActionToService(optionVM.context, "ACTION_CONTROL_SHAPE_SETTING", shapeOption, "setting_common")
        }
    }
}
