/*
 * Sends the row's bound color to onColorSelected, or 0xFF000000 when the binding holds no index.
 */
package ui.adapters

import app.databinding.CardIndexBinding

class ColorSelectAction(
    val adapter: ColorListAdapter,
    val binding: CardIndexBinding
) : Function0<Unit> {
    override fun invoke() {
        val selectedColor = binding.index ?: 0xFF000000.toInt()
        adapter.onColorSelected(selectedColor)
    }
}
