package control

import overlay.getSnackbarGravity

class ActiveRefreshAction(private val overlay: FloatingOverlay) {

    suspend operator fun invoke() {
        // Gravity is read again on each refresh instead of keeping the value set at creation.
        overlay.layoutParams.gravity = getSnackbarGravity(overlay.service)
        val autoActiveState = overlay.repository.getAutoActiveDirect()

        // Sizes are computed first, then applied to the layout from that same state.
        FloatingOverlay.animateOverlay(overlay, autoActiveState).apply {
            FloatingOverlay.updateLayout(overlay, overlay.overlayLayout, this@apply)
        }
    }

}
