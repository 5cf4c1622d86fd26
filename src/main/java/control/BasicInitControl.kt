/*
 * Runs the startup sequence for a BasicControl: it loads settings, derives the shape, then shows
 * the overlay, binds buttons and sets the touch mode from the controller's current options.
 */
package control

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class BasicControlTask(
    private val control: BasicControl,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    suspend operator fun invoke() {
        control.controller.loadSettings(loadButton = false)
        val myShape = control.shapeChange(control.controller.getShapeOption())
        val buttonCommand = control.controller.getButtonCommand()
        val clickActionOption = control.controller.getActionOption()
        // The overlay is shown before the buttons are bound, using the same shape and command.
        control.showOverlay(myShape, buttonCommand)
        control.bindButtons(buttonCommand, myShape)
        control.applyTouchMode(clickActionOption)
    }

    /**
     * Runs as a coroutine body, as launched from CoroutineStartRunnable.
     */
    override suspend fun invoke(p1: CoroutineScope) = invoke()
}
