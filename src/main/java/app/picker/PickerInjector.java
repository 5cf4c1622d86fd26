package app.picker;

import ace.jun.simplecontrol.app.AppsPickerDialog;

/**
 * Implemented by the fragment component to inject an AppsPickerDialog.
 */
public interface PickerInjector {
    void injectAppsPickerDialog(AppsPickerDialog dialog);
}
