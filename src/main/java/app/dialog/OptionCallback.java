/*
 * Callback through which an ActionFragment is handed to a listener when its option changes.
 */
package app.dialog;

public interface OptionCallback {
    void onOptionChanged(ActionFragment actionFragment);
}
