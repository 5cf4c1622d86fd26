package control

import app.common.AutoActiveState
import overlay.OverlayUtils

/**
 * Derives a dimension from overlay.size and the current rect for overlayLayout.
 */
internal fun BasicActive.heightCalc(overlay: AutoActiveState) =
    OverlayUtils.scaledDimension(overlayLayout, overlay.size, rect.value)
