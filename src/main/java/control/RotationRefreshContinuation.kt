/*
 * After a short delay, resets the gravity and applies the stored auto-active state to the overlay
 * following rotation.
 */
package control

import kotlinx.coroutines.delay
import app.overlay.OverlayUtils

/**
 * 屏幕旋转后更新
 */
internal suspend fun BasicActive.setRotationRefresh() {

    delay(50)

    layoutParams.gravity = OverlayUtils.getSnackbarGravity(service)

    change(repository.getAutoActiveDirect()).let { applyState(overlayLayout, it) }

}
