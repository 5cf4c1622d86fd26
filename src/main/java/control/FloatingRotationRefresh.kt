/*
 * After an orientation change, this waits half a second and then moves the floating window so its
 * y offset keeps the same share of the screen height. It also shrinks the button container if it
 * no longer fits the visible height. All frame measurements reuse the Rect from rectLazy.
 */
package control

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import app.overlay.OverlayUtils
import app.util.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// [EN] Function for set refresh rotation
// [KO] 회전 새로 고침을 설정하기 위한 기능
internal suspend fun FloatingArea.setRotationRefresh(setting: Int) {
    withContext(Dispatchers.IO) { delay(500) }
    val rootView = binding.root
    val reusableRect = rectLazy.value

    // The old y is divided by the smaller visible side when the new setting is portrait, and by
    // the larger side otherwise. For example, y=600 over 1200 gives 0.5, which becomes y=1200 on a
    // 2400-high frame.
    val positionRatio = if (setting == Configuration.ORIENTATION_PORTRAIT) {
        windowParams().y / ViewUtils.getVisibleFrameSmallerSide(rootView, reusableRect).toFloat()
    } else {
        windowParams().y / runCatching {
            rootView.getWindowVisibleDisplayFrame(reusableRect)
            maxOf(reusableRect.height(), reusableRect.width())
        }.getOrElse { 0 }.toFloat()
    }

    val newX = ViewUtils.getVisibleFrameWidth(rootView, reusableRect)
    val newY = (positionRatio * ViewUtils.getVisibleFrameHeight(rootView, reusableRect)).toInt()

    windowParams().apply {
        // A window at x=0 stays at 0. Any other x is moved to the full visible width, which places
        // it at the far side.
        x = if (x > 0) newX else 0
        y = newY
        OverlayUtils.updateViewSafely(accService, rootView, this)
    }

    val controlLayout = binding.buttonContainer
    val maxHeight = ViewUtils.getVisibleFrameHeight(controlLayout, Rect())
    val currentHeight = controlLayout.layoutParams.height

    // Only a container at least as tall as the visible frame is cut down, to that height minus
    // about 2dp.
    if (currentHeight < maxHeight) return
    val newHeight = maxHeight - (2 * Resources.getSystem().displayMetrics.density).toInt()
    controlLayout.layoutParams.height = newHeight

    controlLayout.requestLayout()
}
