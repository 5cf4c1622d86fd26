/*
 * Defines the closed set of overlay events: show and hide, each with an animation flag, a
 * positioned show, and swipe and scroll movements that carry touch data.
 */
package control

import android.graphics.Point
import android.view.MotionEvent

sealed class ControlEvent {

    data class Hide(val isAnim: Boolean) : ControlEvent()
    data class Show(val isAnim: Boolean) : ControlEvent()
    data class ShowWithPosition(val activePosition: Point, val event: MotionEvent?, val isAnim: Boolean) : ControlEvent()

    data class SwipeMove(val x: Float, val y: Float, val vy: Float) : ControlEvent()
    data class ScrollMove(val event: MotionEvent) : ControlEvent()
}
