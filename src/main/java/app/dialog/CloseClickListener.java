/*
 * Dismisses the BaseBindingDialogFragment passed at construction when clicked, so it can close the
 * dialog from any view that has this listener set.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class CloseClickListener implements android.view.View.OnClickListener {
    public final BaseBindingDialogFragment host;

    public CloseClickListener(BaseBindingDialogFragment baseBindingDialogFragment) {
        this.host = baseBindingDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DialogFragment dialog = this.host;
        int style = BaseBindingDialogFragment.DEFAULT_STYLE;
        dialog.dismiss();
    }
}
