package control

import android.view.MotionEvent
import android.view.View
import app.support.ControlListener

/**
 * Slot 5 of the panel: tap, long press and fling run the click5, longClick5 and swipe5 commands.
 */
class Slot5GestureDispatcher(
    private val owner: ControlViewModel
) : ControlListener {

    override suspend fun onSingleTap(view: View) {
        owner.applyAction("click", owner.buttonCommand.click5)
    }

    override suspend fun onLongPress(view: View) {
        owner.applyAction("long_click", owner.buttonCommand.longClick5)
    }

    /**
     * The motion is not read, so every fling counts as a swipe.
     */
    override suspend fun onFling(view: View, motionEvent: MotionEvent) {
        owner.applyAction("swipe", owner.buttonCommand.swipe5)
    }
}
