/*
 * Turns gestures from a lazily built GestureDetectorCompat into suspend calls on a
 * ControlListener. Each call is launched in the supplied scope and cancelled if it runs past 4.5
 * seconds. The target view is read from the mutable view field only when the coroutine runs, so a
 * null view at that moment skips the call. Every callback returns false.
 */
package app.support

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlin.math.abs

@Suppress("DEPRECATION")
class ControlDetector(
	context: Context,
	val listener: ControlListener,
	val scope: CoroutineScope
) : GestureDetector.OnGestureListener {
	/**
	 * The property holds the Lazy itself, so callers reach the detector through detector.value,
	 * which builds it on first access with this class as its gesture listener.
	 */
	@JvmField
	val detector = lazy {
		GestureDetectorCompat(
			context,
			this
		)
	}
	@SuppressLint("ClickableViewAccessibility")
	val touchListener = DragTouchListener(this)
	@JvmField
	var view: View? = null
	
	override fun onDown(p0: MotionEvent): Boolean {
		return false
	}
	
	override fun onShowPress(p0: MotionEvent) {
	}
	
	override fun onSingleTapUp(p0: MotionEvent): Boolean {
		scope.launch {
			withTimeout(4500L) {
				view?.let { listener.onSingleTap(it) }
			}
		}
		
		return false
	}
	
	override fun onScroll(
		p0: MotionEvent?,
		p1: MotionEvent,
		p2: Float,
		p3: Float
	): Boolean {
		return false
	}
	
	override fun onLongPress(p0: MotionEvent) {
		scope.launch {
			withTimeout(4500L) { view?.let { listener.onLongPress(it) } }
		}
	}
	
	override fun onFling(
		p0: MotionEvent?,
		p1: MotionEvent,
		p2: Float,
		p3: Float
	): Boolean {
		scope.launch {
			withTimeout(4500L) {
				// a fling counts once either velocity exceeds the threshold
				val shouldBePerform = withContext(Dispatchers.Default) {
					// For example, velocities (-600, 100) give abs 600 > 500 and report a fling,
					// while (300, 400) report nothing.
					abs(p2) > 500f || abs(p3) > 500f
				}
				if(shouldBePerform) {
					// If view was cleared, the elvis return leaves the timeout block without
					// calling the listener.
					listener.onFling(
						view ?: return@withTimeout,
						p1
					)
				}
			}
		}
		return false
	}
	
}
