package control

import app.overlay.OverlayUtils
import app.common.AutoActiveState

// [EN] Function to set setting
// [KO] 설정을 설정하는 함수
internal suspend fun FloatingOverlay.setSetting(
    setting: AutoActiveState
) {
    // Gravity is set before the animation and layout update so both use the snackbar placement.
    layoutParams.gravity = OverlayUtils.getSnackbarGravity(service)
    animateOverlay(setting)
    updateLayout(overlayLayout, setting)

}
