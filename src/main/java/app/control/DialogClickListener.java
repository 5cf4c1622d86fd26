package app.control;

import android.app.Dialog;
import android.view.View;

import app.dialog.RateDialog;
import app.dialog.RateDialogCoroutine;
import app.util.LaunchHelper;

import coroutine.TaskScope;

import dispatch.MainDispatch;

import solbetor.ServiceHelper;

/**
 * Kind 0 dismisses a plain Dialog target; any other kind expects a RateDialog.
 */
public final class DialogClickListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0 -> {
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
            }
            default -> {
                RateDialog dialog = (RateDialog) this.target;
                TaskScope scope = ServiceHelper.scopeOf(dialog.scopeOwner());
                // Launches RateDialogCoroutine on the main dispatcher in the dialog owner's scope;
                // the click returns without waiting for it.
                LaunchHelper.launch(scope, MainDispatch.dispatcher, 0, new RateDialogCoroutine(dialog, null), 2, null);
            }
        }
    }
}
