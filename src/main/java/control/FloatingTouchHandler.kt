/*
 * Dispatches ControlEvents for the floating overlay. Show and hide go straight to FloatingArea, a
 * scroll drags the root window under the finger, and a swipe flings it using two dynamic-animation
 * flings whose listeners move the window. Events of any other kind are ignored.
 */
package control

import android.content.Context
import android.graphics.Rect
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import androidx.dynamicanimation.animation.FlingAnimation
import androidx.dynamicanimation.animation.FloatValueHolder
import app.overlay.OverlayUtils
import app.support.FlingXUpdater
import app.support.FlingYUpdater
import app.util.ViewUtils
import kotlin.math.abs

// [EN] Class for handling touch events
// [KO] 터치 이벤트를 처리하기 위한 클래스
internal class FloatingTouchHandler(
    private val floatingArea: FloatingArea
) : (ControlEvent) -> Unit {

    override operator fun invoke(event: ControlEvent) {
        when (event) {
            is ControlEvent.Show -> floatingArea.show(event.isAnim)
            is ControlEvent.Hide -> floatingArea.hide(event.isAnim)
            is ControlEvent.ScrollMove -> {
                val e = event.event
                floatingArea.binding.root.apply {
                    val param = layoutParams as LayoutParams
                    // Raw coordinates are screen-based, like the window params. The window is
                    // centred on the finger horizontally and its bottom edge sits at the touch
                    // point, so rawX 500 with width 100 gives x=450.
                    param.x = (e.rawX - width / 2).toInt()
                    param.y = (e.rawY - height).toInt()
                    OverlayUtils.updateViewSafely(floatingArea.accService, this, param)
                }
            }
            is ControlEvent.SwipeMove -> {
                val x = event.x
                val y = event.y
                val velocityY = event.vy
                val smallX = 4
                floatingArea.binding.root.apply {
                    val params = this.layoutParams as LayoutParams
                    // The horizontal speed is four visible-frame widths per second. It points away
                    // from the touch: a touch at or right of the window's centre flings the window
                    // left.
                    val velocityX =
                        smallX * ViewUtils.getVisibleFrameWidth(this, Rect()) * if (x.toInt() >= params.x + this.width / 2) -1 else 1
                    // The vertical speed keeps the swipe's magnitude. Its sign is negative,
                    // meaning upward, when y is at or below the window's bottom edge.
                    val vY = (abs(velocityY) * if (y.toInt() >= params.y + this.height) -1 else 1).toInt()
                    // A view without a parent has no attached window to move, so no fling starts.
                    if (this.parent == null) return
                    val screenWidth = ViewUtils.getVisibleFrameWidth(this, Rect())
                    val screenHeight = ViewUtils.getVisibleFrameHeight(this, Rect())
                    val param = this.layoutParams as LayoutParams
                    val windowManager =
                        this.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

                    // Start values are clamped to the screen so that each fling begins inside its
                    // min and max bounds.
                    val fx = FlingAnimation(FloatValueHolder(param.x.coerceIn(0, screenWidth).toFloat()))
                    fx.setMinValue(0f)
                    fx.setMaxValue(screenWidth.toFloat())
                    fx.setStartVelocity(velocityX.toFloat())
                    val fy = FlingAnimation(FloatValueHolder(param.y.coerceIn(0, screenHeight).toFloat()))
                    fy.setFriction(1.5f)
                    fy.setMinValue(0f)
                    fy.setMaxValue(screenHeight.toFloat())
                    fy.setStartVelocity(vY.toFloat())

                    fx.addUpdateListener(FlingXUpdater(param, this, windowManager))
                    fy.addUpdateListener(FlingYUpdater(param, this, windowManager))
                    fx.start()
                    fy.start()
                }
            }
            else -> Unit
        }
    }
}
