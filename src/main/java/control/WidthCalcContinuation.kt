package control

import app.common.AutoActiveState
import overlay.OverlayUtils

/**
 * Derives a scale from overlay.height and the current rect for overlayLayout.
 */
internal fun BasicActive.widthCalc(overlay: AutoActiveState) =
    OverlayUtils.scaleFactor(overlayLayout, overlay.height, rect.value)
