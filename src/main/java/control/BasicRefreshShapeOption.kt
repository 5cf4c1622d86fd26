/*
 * Applies a new shape option through a suspending update, then shows the overlay with the
 * resulting shape and the current button command.
 */
package control

import app.common.ShapeOptionState

class BasicRefreshShapeOption(
    private val control: BasicControl,
    private val option: ShapeOptionState
) {
    suspend operator fun invoke() {
        val myShape = control.updateShapeSuspend(option)
        val command = control.controller.getButtonCommand()
        control.showOverlay(myShape, command)
    }
}
