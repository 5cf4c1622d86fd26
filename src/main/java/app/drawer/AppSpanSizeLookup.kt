/*
 * Sizes grid cells for the drawer: rows whose view type is 1 fill the whole row, and every other
 * row takes one column.
 */
package app.drawer

import ace.jun.simplecontrol.drawer.DrawerService
import androidx.recyclerview.widget.GridLayoutManager

internal class AppSpanSizeLookup(private val service: DrawerService, private val spanCount: Int) :
        GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // A null adapter makes the comparison false, so the row falls back to a single column.
        return if (service.adapter?.getItemViewType(position) == 1) spanCount else 1
    }
}
