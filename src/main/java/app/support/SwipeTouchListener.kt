package app.support

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class SwipeTouchListener(val thresholdX: Int, val listener: TouchListener): View.OnTouchListener {
    val thresholdY: Int = thresholdX
    /**
     * 5 means no direction yet. It is reset on each ACTION_DOWN.
     */
    var direction = 5
    var downX = 0f
    var downY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // store the position of the touch when the finger is first placed on the screen
                downX = event.x
                downY = event.y
                direction = 5
                listener.onTouch2(view, event)
                false
            }
            MotionEvent.ACTION_MOVE -> {
                // Once a direction is decided, moves are consumed silently until the next
                // ACTION_DOWN.
                if (direction != 5) return true
                // calculate the difference between where originally touched and the current position
                val deltaX = downX - event.x;
                val deltaY = downY - event.y;
                // Horizontal wins. Vertical is checked only when horizontal motion stays within
                // its threshold.
                if(abs(deltaX) > thresholdX){
                    if(deltaX < 0) direction = 1
                    if(deltaX > 0) direction = 2
                }
                else{
                    if(abs(deltaY) > thresholdY){
                        if(deltaY < 0) direction = 3
                        if(deltaY > 0) direction = 4
                    }
                }
                // onSwipe fires at most once per gesture, on the move that crosses a threshold.
                if(direction != 5) listener.onSwipe(view, event)
                true
            }
            else -> false
        }
    }

    interface TouchListener{
        fun onSwipe(v: View, event: MotionEvent) {}

        /**
         * The finger went down on the view.
         */
        fun onTouch2(v: View, event: MotionEvent) {}
    }
}
