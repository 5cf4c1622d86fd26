/*
 * SimpleGestureDetector forwards its gestures to these callbacks. onUp has an empty default, so
 * implementers may skip it.
 */
package app.support

import android.view.MotionEvent
import android.view.View

interface GestureCallback {
	fun onDown(motionEvent: MotionEvent)
	fun onSingleTapped()
	fun onLongPressed()
	/**
	 * x and y receive the scroll distances unchanged.
	 */
	fun onScroll(
		view: View,
		motionEvent: MotionEvent,
		x: Float,
		y: Float
	)
	
	fun onFling(
		view: View,
		motionEvent: MotionEvent,
		velocityX: Float,
		velocityY: Float
	)
	
	fun onTouch(
		view: View,
		motionEvent: MotionEvent
	)

	/**
	 * The finger lifted after a scroll.
	 */
	fun onUp(view: View, motionEvent: MotionEvent) {}
	
}
