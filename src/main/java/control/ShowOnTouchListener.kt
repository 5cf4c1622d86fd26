/*
 * Calls the owner's listener show with true on each swipe, and does nothing when the owner has no
 * listener.
 */
package control

import android.view.MotionEvent
import android.view.View
import app.support.SwipeTouchListener

class ShowOnTouchListener(
    private val owner: FloatingOverlay
) : SwipeTouchListener.TouchListener {

    override fun onSwipe(view: View, motion: MotionEvent) {
        owner.listener?.show(true)
    }

}
