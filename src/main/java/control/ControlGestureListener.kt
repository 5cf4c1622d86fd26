/*
 * Turns overlay gestures into controller actions: a long press opens the main activity, a tap
 * schedules auto-hide and shows the control with animation, and flings and scrolls are forwarded
 * as events. The raw press position saved in onDown becomes the x and y of each SwipeMove, so a
 * swipe reports where it started, not where it ended.
 */
package control

import android.view.MotionEvent
import android.view.View
import app.launcher.launchMainActivity
import app.support.GestureCallback

class ControlGestureListener(
    private val controller: ControlViewModel
) : GestureCallback {

    private var downX = 0f
    private var downY = 0f

    override fun onLongPressed() {
        controller.accService.launchMainActivity()
        // Any pending haptic job is cancelled before a new one is scheduled, so hapticJob holds
        // only the newest job.
        controller.hapticJob?.cancel()
        controller.hapticJob = controller.scheduleHaptic(key = "long_click")
    }

    override fun onSingleTapped() {
        controller.scheduleAutoHide()
        controller.eventCallback.invoke(ControlEvent.Show(isAnim = true))
        controller.hapticJob?.cancel()
        controller.hapticJob = controller.scheduleHaptic(key = "click")
    }

    override fun onFling(view: View, event: MotionEvent, distanceX: Float, distanceY: Float) {
        controller.eventCallback.invoke(ControlEvent.SwipeMove(downX, downY, distanceY))
    }

    override fun onScroll(view: View, event: MotionEvent, distanceX: Float, distanceY: Float) {
        controller.eventCallback.invoke(ControlEvent.ScrollMove(event))
    }

    override fun onDown(e: MotionEvent) {
        downX = e.rawX
        downY = e.rawY
    }

    override fun onTouch(view: View, event: MotionEvent) {}
}
