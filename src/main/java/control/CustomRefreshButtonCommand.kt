/*
 * Stores a new button command through the controller and reapplies the frame settings using the
 * returned command with the current shape option.
 */
package control

import app.common.ButtonCommand

class CustomRefreshButtonCommand(
    private val control: CustomControl,
    private val button: ButtonCommand
) {
    operator fun invoke() {
        val shapeState = control.controller.getShapeOption()
        val command = control.controller.updateButtonCommand(button)
        control.applyFrameSettings(command, shapeState)
    }
}
