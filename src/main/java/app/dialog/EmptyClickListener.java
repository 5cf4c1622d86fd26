/*
 * Shared singleton click listener whose handler has no effect, for views that need a listener but
 * should ignore clicks.
 */
package app.dialog;

import android.view.View;

public final class EmptyClickListener implements android.view.View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = ActionFragment.DEFAULT_INDEX;
    }
}
