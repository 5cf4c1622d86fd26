package ui.adapters

import android.view.View
import app.databinding.ShortcutBaseBinding

/**
 * Reports the name of the icon set bound to the row ("ICON", "ICON1" ...) at click time.
 */
class IconClickListener(
    private val adapter: IconListAdapter,
    private val binding: ShortcutBaseBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        val icon = binding.mIconItem ?: return
        adapter.getIcon(icon.name)
    }
}
