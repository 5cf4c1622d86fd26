package callback;

import android.view.View;

/**
 * The click listener the data-binding compiler generates for android:onClick expressions: one
 * instance per bound view, forwarding the click to its binding with the view's source id.
 */
public final class ButtonClickListener implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public ButtonClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    /** Implemented by the binding; sourceId tells which bound view was clicked. */
    public interface ClickHandler {
        void onClick(int sourceId, View callbackArg_0);
    }
}
