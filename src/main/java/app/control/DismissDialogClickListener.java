/*
 * Stateless dialog button listener that dismisses the dialog whichever button is pressed. The
 * shared INSTANCE can serve any number of dialogs.
 */
package app.control;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {

    public static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
