/*
 * Computes a scale factor for an auto-active state from the overlay layout, the state's height and
 * the current rect. The class wraps that call as a suspend body for withContext.
 */
package control

import app.common.AutoActiveState
import app.overlay.OverlayUtils

internal fun BasicActive.widthCalc(overlay: AutoActiveState) =
    OverlayUtils.scaleFactor(overlayLayout, overlay.height, rect.value)

/**
 * widthCalc as a coroutine body for withContext (FloatingOverlay.animateOverlay).
 */
internal class WidthCalcContinuation(
    private val overlay: BasicActive,
    private val state: AutoActiveState,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Float {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = overlay.widthCalc(state)
}
