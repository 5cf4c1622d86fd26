package control

import android.view.MotionEvent
import android.view.View
import app.support.ControlListener

/**
 * Slot 4 of the panel: tap, long press and fling run the click4, longClick4 and swipe4 commands.
 */
class Slot4GestureDispatcher(
    private val owner: ControlViewModel
) : ControlListener {

    override suspend fun onSingleTap(view: View) {
        owner.applyAction("click", owner.buttonCommand.click4)
    }

    override suspend fun onLongPress(view: View) {
        owner.applyAction("long_click", owner.buttonCommand.longClick4)
    }

    /**
     * The motion is not read, so every fling counts as a swipe.
     */
    override suspend fun onFling(view: View, motion: MotionEvent) {
        owner.applyAction("swipe", owner.buttonCommand.swipe4)
    }

}
