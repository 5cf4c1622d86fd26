/*
 * Builds fresh window layout params for the floating control overlay on each call. The window is
 * wrap-content sized and translucent, and it is anchored to a screen corner chosen from the
 * CustomActive's activePosition.
 */
package control

import android.graphics.PixelFormat
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager.LayoutParams
import android.view.WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import app.overlay.OverlayUtils

// [EN] Class for create layout params
// [KO] 레이아웃 매개 변수를 생성하기 위한 클래스
internal class FloatingLayoutParamsFactory(
    private val customActive: CustomActive
) : () -> LayoutParams {
    override operator fun invoke(): LayoutParams = LayoutParams().apply {
        // The when has no else branch, so each new ActivePosition value needs its own gravity
        // here. Only RIGHT anchors at the end edge.
        gravity = when (customActive.activePosition) {
            ActivePosition.BOTTOM -> Gravity.START or Gravity.BOTTOM
            ActivePosition.LEFT -> Gravity.START or Gravity.TOP
            ActivePosition.RIGHT -> Gravity.END or Gravity.TOP
        }
        width = WRAP_CONTENT
        height = WRAP_CONTENT
        format = PixelFormat.TRANSLUCENT
        // These flags keep the overlay from taking key focus and let it be placed relative to the
        // whole screen.
        flags = FLAG_NOT_FOCUSABLE or FLAG_LAYOUT_IN_SCREEN
        type = OverlayUtils.getOverlayWindowType()
    }
}
