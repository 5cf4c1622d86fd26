/*
 * Runs one refresh of the floating overlay as a coroutine body. It resets the window gravity,
 * reads the auto-active state straight from the repository, fills in that state's sizes and then
 * lays the view out.
 */
package control

import kotlinx.coroutines.CoroutineScope
import overlay.getSnackbarGravity
import kotlin.coroutines.Continuation

class FloatingOverlayTask(
    private val overlay: FloatingOverlay,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    suspend operator fun invoke() {
        overlay.layoutParams.gravity = getSnackbarGravity(overlay.service)
        val autoActiveState = overlay.repository.getAutoActiveDirect()

        // animateOverlay returns the same state object with its sizes filled in, and apply passes
        // it on to updateLayout as this.
        FloatingOverlay.animateOverlay(overlay, autoActiveState).apply {
            FloatingOverlay.updateLayout(overlay, overlay.overlayLayout, this@apply)
        }
    }

    /**
     * Runs as a coroutine body, as launched from MultiTaskRunnable kind 0.
     */
    override suspend fun invoke(p1: CoroutineScope) = invoke()
}
