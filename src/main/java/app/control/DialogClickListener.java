/*
 * Click handler for two kinds of target, chosen by kind. Kind 0 dismisses a plain Dialog. Any
 * other kind launches a rate-dialog coroutine on the main dispatcher, in the scope of the dialog's
 * scope owner. The target must match the kind, or the cast throws.
 */
package app.control;

import android.app.Dialog;
import android.view.View;

import app.dialog.RateDialog;
import app.dialog.RateDialogCoroutine;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import solbetor.ServiceHelper;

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
                CoroutineScope scope = ServiceHelper.scopeOf(dialog.scopeOwner());
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new RateDialogCoroutine(dialog, null));
            }
        }
    }
}
