/*
 * Runnable that keeps one MotionEvent until run, then passes it with the flag true to the owner's
 * touch handler together with the owner's touch view.
 */
package control;

import android.view.MotionEvent;

public final class DispatchTouchRunnable implements Runnable {
    public final MotionEvent event;
    public final CustomActive owner;

    @Override
    public final void run() {
        owner.getTouchHandler().dispatchTouch(owner.getTouchView(), event, true);
    }

    public DispatchTouchRunnable(CustomActive owner, MotionEvent event) {
        this.owner = owner;
        this.event = event;
    }
}
