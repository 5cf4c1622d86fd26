/*
 * Sends the bound item's command to onCommandClick, or an empty string when no item is bound.
 */
package ui.adapters

import app.databinding.IconItemBinding2

class CommandClickAction(
    val adapter: CommandListAdapter,
    val binding: IconItemBinding2
) : Function0<Unit> {
    override fun invoke() {
        adapter.onCommandClick(binding.item?.command ?: "")
    }
}
