/*
 * Routes every touch on a view to the owning ControlDetector's gesture detector. It first stores
 * the touched view in controlDetector.view, and the detector's return value decides whether the
 * touch is consumed.
 */
package app.support;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

public final class DragTouchListener implements View.OnTouchListener {
    public final ControlDetector this$0;

    public DragTouchListener(ControlDetector this$0) {
        this.this$0 = this$0;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ControlDetector controlDetector = this.this$0;
        controlDetector.view = view;
        return ((GestureDetectorCompat) controlDetector.detector.getValue()).onTouchEvent(motionEvent);
    }
}
