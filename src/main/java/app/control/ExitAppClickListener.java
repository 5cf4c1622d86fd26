/*
 * Dialog button listener that dismisses the dialog and then finishes the main activity, whichever
 * button it is attached to.
 */
package app.control;

import ace.jun.simplecontrol.MainActivity;

import android.content.DialogInterface;

public final class ExitAppClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public ExitAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
