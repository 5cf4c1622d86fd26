/*
 * Computes a height for an auto-active state by passing the overlay layout, the state's size and
 * the current rect to OverlayUtils.scaledDimension. The class wraps that call as a suspend body
 * for withContext.
 */
package control

import app.common.AutoActiveState
import app.overlay.OverlayUtils

internal fun BasicActive.heightCalc(overlay: AutoActiveState) =
    OverlayUtils.scaledDimension(overlayLayout, overlay.size, rect.value)

/**
 * heightCalc as a coroutine body for withContext (FloatingOverlay.animateOverlay).
 */
internal class HeightCalcContinuation(
    private val overlay: BasicActive,
    private val state: AutoActiveState,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Float {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = overlay.heightCalc(state)
}
