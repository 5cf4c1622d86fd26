/*
 * Forwards events from a lazily built GestureDetectorCompat to a GestureCallback, and adds the
 * view to scroll and fling calls. The view must be assigned before any scroll or fling arrives, or
 * reading the lateinit property throws. A scroll sets scrolled and upPending, and this class never
 * clears either of them. Every callback returns false.
 */
package app.support

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import control.ViewTouchListener
import androidx.core.view.GestureDetectorCompat

class SimpleGestureDetector(
	context: Context,
	val listener: GestureCallback
) : GestureDetector.OnGestureListener {
	@JvmField
	val gestureDetector = lazy {
		GestureDetectorCompat(
			context,
			this
		)
	}
	var scrolled = false
	/**
	 * Set by a scroll; the next ACTION_UP reports onUp once (ViewTouchListener kind 1).
	 */
	@JvmField
	var upPending = false
	@JvmField
	val callback: GestureCallback = listener
	@SuppressLint("ClickableViewAccessibility")
	val touchListener = ViewTouchListener(this, 1)
	lateinit var view: View
	
	override fun onLongPress(p0: MotionEvent) {
		listener.onLongPressed()
	}
	
	override fun onShowPress(p0: MotionEvent) {
	
	}
	
	override fun onSingleTapUp(p0: MotionEvent): Boolean {
		listener.onSingleTapped()
		
		return false
	}
	
	override fun onDown(p0: MotionEvent): Boolean {
		p0?.let { ev -> listener.onDown(ev) }
		return false
	}
	
	override fun onScroll(
		p0: MotionEvent?,
		p1: MotionEvent,
		p2: Float,
		p3: Float
	): Boolean {
		p1?.let { ev ->
			listener.onScroll(
				view,
				ev,
				p2,
				p3
			)
			// Both flags are set only after the listener returns. So during the first scroll, the
			// listener still sees scrolled as false.
			scrolled = true
			upPending = true
		}
		
		return false
	}
	
	override fun onFling(
		p0: MotionEvent?,
		p1: MotionEvent,
		p2: Float,
		p3: Float
	): Boolean {
		p1?.let { ev ->
			listener.onFling(
				view,
				ev,
				p2,
				p3
			)
		}
		return false
	}
	
}
