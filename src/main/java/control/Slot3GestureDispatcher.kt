package control

import android.view.MotionEvent
import android.view.View
import app.support.ControlListener

/**
 * Slot 3 of the panel: tap, long press and fling run the click3, longClick3 and swipe3 commands.
 */
class Slot3GestureDispatcher(
    private val owner: ControlViewModel
) : ControlListener {

    override suspend fun onSingleTap(view: View) {
        owner.applyAction("click", owner.buttonCommand.click3)
    }

    override suspend fun onLongPress(view: View) {
        owner.applyAction("long_click", owner.buttonCommand.longClick3)
    }

    /**
     * The motion is not read, so every fling counts as a swipe.
     */
    override suspend fun onFling(view: View, motion: MotionEvent) {
        owner.applyAction("swipe", owner.buttonCommand.swipe3)
    }

}
