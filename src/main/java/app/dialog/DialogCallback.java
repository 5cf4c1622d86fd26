/*
 * Callback through which a RateDialog is handed to a listener when it is done.
 */
package app.dialog;

public interface DialogCallback {
    void onDialogDone(RateDialog rateDialog);
}
