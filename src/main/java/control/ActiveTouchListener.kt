package control

import android.view.MotionEvent
import android.view.View
import app.support.SwipeTouchListener

/**
 * 触摸事件监听
 */
class ActiveTouchListener(private val customActive: CustomActive) : SwipeTouchListener.TouchListener {

    /**
     * A swipe on the strip shows the custom panel there; the event is copied for the posted
     * runnable.
     */
    override fun onSwipe(v: View, event: MotionEvent) {
        v.post(DispatchTouchRunnable(customActive, MotionEvent.obtain(event)))
    }

    override fun onTouch2(v: View, event: MotionEvent) {
        val activeView = customActive.activeView
        if (activeView != null) {
            // The refresh is posted on the view returned by hideControl, so it runs after the hide
            // request is queued.
            activeView.hideControl(false).post {
                customActive.refreshActive()
            }
        }
    }

}
