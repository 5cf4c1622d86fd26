/*
 * Runs the startup sequence for a CustomControl: it loads settings, derives the shape, then
 * resizes the root, applies frame settings and sets the touch mode from the controller's current
 * options.
 */
package control

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class CustomControlTask(
    private val control: CustomControl,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    suspend operator fun invoke() {
        control.controller.loadSettings(loadButton = false)
        val myShape = control.shapeChange(control.controller.getShapeOption())
        val buttonCommand = control.controller.getButtonCommand()
        val clickActionOption = control.controller.getActionOption()
        // The root is resized before the frame settings are applied, using the same shape and
        // command.
        control.resizeRoot(myShape, buttonCommand)
        control.applyFrameSettings(buttonCommand, myShape)
        control.applyTouchMode(clickActionOption)
    }

    /**
     * Runs as a coroutine body, as launched from ScopeLaunchRunnable.
     */
    override suspend fun invoke(p1: CoroutineScope) = invoke()
}
