/*
 * Callback through which an ActiveDialog is handed to a listener once its settings are ready.
 */
package app.dialog;

public interface SettingsCallback {
    void onSettingsReady(ActiveDialog activeDialog);
}
