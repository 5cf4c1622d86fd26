/*
 * Sends touches that fall outside a dialog's content view back to the dialog as a rewritten copy
 * of the event. The constructor stores the left and top of the window rect and the platform's
 * scaled window touch slop. onTouch adds the content view's position to that offset to get the
 * content bounds. It lets touches inside those bounds pass, and hands a copy of any other touch to
 * Dialog.onTouchEvent.
 */
package dialog.touch;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class DialogTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public DialogTouchListener(Dialog dialog, Rect dialogWindowRect) {
        this.dialog = dialog;
        this.left = dialogWindowRect.left;
        this.top = dialogWindowRect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    /**
     * Passes touches outside the dialog content on to the dialog as outside touches.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Expects v to contain a view with the android.R.id.content id; the lines below read its
        // position and size.
        View decorView = v.findViewById(android.R.id.content);
        // Example: window left 40 and content left 16 give contentLeft 56; a width of 300 then
        // gives contentRight 356.
        int contentLeft = left + decorView.getLeft();
        int contentRight = contentLeft + decorView.getWidth();
        int contentTop = top + decorView.getTop();
        int contentBottom = contentTop + decorView.getHeight();

        RectF rectF = new RectF(contentLeft, contentTop, contentRight, contentBottom);

        // Returning false leaves inside touches to v's normal handling.
        if (rectF.contains(event.getX(), event.getY())) {
            return false;
        }

        // The dialog receives a copy, so the original event passed to this listener is never
        // altered.
        MotionEvent copiedMotionEvent = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            copiedMotionEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Below API 28 every outside touch becomes a down event, replacing ACTION_OUTSIDE even for
        // a release; with a slop of 16 its location is (-17, -17).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Moves the event outside the window bounds plus the touch slop.
            copiedMotionEvent.setAction(MotionEvent.ACTION_DOWN);
            copiedMotionEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        // Reports the touch to v as a click before the dialog handles the copy.
        v.performClick();
        // Send the newly created event to the Dialog
        return dialog.onTouchEvent(copiedMotionEvent);
    }
}
