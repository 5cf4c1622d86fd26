/*
 * Touch listener for a BasicControl that hides its controller when a touch lands outside the
 * window while the button container is shown.
 */
package control;

import android.view.MotionEvent;
import android.view.View;

public final class ToggleTouchListener implements View.OnTouchListener {
    public final BasicControl owner;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // A touch outside the shown buttons hides them.
        if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE && owner.getBinding().buttonContainer.isShown()) {
            owner.getController().hide();
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    public ToggleTouchListener(BasicControl owner) {
        this.owner = owner;
    }
}
