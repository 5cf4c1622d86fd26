package app.dialog

import ace.jun.simplecontrol.R
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.common.StringData

/**
 * The area-type popup (menu_active): stores the picked type as "active_type". The dialog's
 * activeTypeHolder then shows that type's panel and the service is told to reload.
 */
class ActiveTypeMenuHandler(private val dialog: ActiveDialog) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val type = when (item.itemId) {
            R.id.basic -> "area_basic"
            R.id.custom -> "area_custom"
            R.id.floating -> "area_floating"
            else -> return false
        }
        dialog.viewModel.setStringData(StringData("active_type", type))
        return true
    }
}
