package control

import android.view.MotionEvent
import android.view.View
import app.support.ControlListener

/**
 * Slot 2 of the panel: tap, long press and fling run the click2, longClick2 and swipe2 commands.
 */
class Slot2GestureDispatcher(
    private val owner: ControlViewModel
) : ControlListener {

    override suspend fun onSingleTap(view: View) {
        owner.applyAction("click", owner.buttonCommand.click2)
    }

    override suspend fun onLongPress(view: View) {
        owner.applyAction("long_click", owner.buttonCommand.longClick2)
    }

    /**
     * The motion is not read, so every fling counts as a swipe.
     */
    override suspend fun onFling(view: View, motion: MotionEvent) {
        owner.applyAction("swipe", owner.buttonCommand.swipe2)
    }

}
