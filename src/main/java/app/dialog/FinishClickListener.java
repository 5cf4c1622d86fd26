/*
 * Finishes the activity that hosts the quit dialog when clicked; requireActivity throws
 * IllegalStateException if the fragment is no longer attached.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FinishClickListener implements android.view.View.OnClickListener {
    public final QuitDialogFragment host;

    public FinishClickListener(QuitDialogFragment hostFragment) {
        this.host = hostFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment fragment = this.host;
        int flag = QuitDialogFragment.DEFAULT_FLAG;
        fragment.requireActivity().finish();
    }
}
