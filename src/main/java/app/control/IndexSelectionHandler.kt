package app.control

import android.content.Context
import app.common.AppUtils
import ui.adapters.ColorListAdapter

/**
 * A pick in the main colour list: the shade list below shows that colour's palette, and the colour
 * itself goes to onColorSelected like a pick from the shade list.
 */
class IndexSelectionHandler(
    private val shadeAdapter: ColorListAdapter,
    private val context: Context,
    private val mainColors: List<Int>,
    private val onColorSelected: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(color: Int) {
        shadeAdapter.submitList(AppUtils.paletteFor(context, mainColors, color))
        onColorSelected(color)
    }
}
