/*
 * Supplies the swipe activation size in pixels, read from the owner's service resources.
 */
package control

import ace.jun.simplecontrol.R

class SwipeSizeProvider(private val owner: CustomActive) : () -> Int {
    override fun invoke(): Int = owner.accService.resources.getDimensionPixelSize(R.dimen.point_active_swipe)
}
