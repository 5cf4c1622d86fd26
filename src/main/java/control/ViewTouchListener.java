/*
 * Touch listener whose behavior is picked by kind. Kind 0 hides a FloatingArea's controller on an
 * outside touch while its buttons are shown, and never consumes the event. Any other kind drives a
 * SimpleGestureDetector and returns whatever the wrapped GestureDetectorCompat returns.
 */
package control;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import app.support.GestureCallback;
import app.support.SimpleGestureDetector;

public final class ViewTouchListener implements View.OnTouchListener {
    public final Object target;

    public ViewTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0: {
                FloatingArea owner = (FloatingArea) this.target;
                // A touch outside the shown panel hides it.
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE && owner.getBinding().buttonContainer.isShown()) {
                    owner.getController().hide();
                }
                return false;
            }
            default: {
                SimpleGestureDetector detector = (SimpleGestureDetector) this.target;
                // The touched view is stored on the detector before the up check, so onUp receives
                // the current view.
                detector.view = view;
                // onUp fires only for ACTION_UP while upPending is set. The flag is cleared
                // afterwards, so one pending up is delivered once.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && detector.upPending) {
                    GestureCallback callback = detector.callback;
                    callback.onUp(detector.view, motionEvent);
                    detector.upPending = false;
                }
                // The event is still passed to the gesture detector after onUp, including the
                // ACTION_UP itself.
                return ((GestureDetectorCompat) detector.gestureDetector.getValue()).onTouchEvent(motionEvent);
            }
        }
    }

    public final int kind;
}
