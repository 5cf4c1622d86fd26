/*
 * Shared singleton click listener whose handler has no effect, so one instance can be set on any
 * number of views.
 */
package app.dialog;

import android.view.View;

public final class NoOpClickListener implements android.view.View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int flag = RateDialog.defaultFlag;
    }
}
