/*
 * Dismisses the quit dialog it was built with when clicked. The host is held as a DialogFragment,
 * and dismiss is the only call made on it.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class CancelClickListener implements android.view.View.OnClickListener {
    public final QuitDialogFragment host;

    public CancelClickListener(QuitDialogFragment hostFragment) {
        this.host = hostFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DialogFragment dialog = this.host;
        int flag = QuitDialogFragment.DEFAULT_FLAG;
        dialog.dismiss();
    }
}
