/*
 * Callback through which a QuitDialogFragment is handed to a listener once it is ready.
 */
package app.dialog;

public interface HostCallback {
    void onHostReady(QuitDialogFragment hostFragment);
}
