/*
 * Suspend gesture callbacks that ControlDetector calls with its current view.
 */
package app.support

import android.view.MotionEvent
import android.view.View

interface ControlListener {
	suspend fun onSingleTap(view: View)
	suspend fun onLongPress(view: View)
	suspend fun onFling(view: View, motionEvent: MotionEvent)
}
