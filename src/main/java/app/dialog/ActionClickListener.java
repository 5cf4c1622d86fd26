/*
 * Runs one of two click actions, picked by the mode given at construction. Mode 0 treats the
 * target as an ActionFragment and vibrates at its stored click strength. Any other mode treats the
 * target as a SwitchUser and marks its next change as made by the user.
 */
package app.dialog;

import ace.jun.simplecontrol.view.SwitchUser;

import android.view.View;

import app.util.ViewUtils;

public final class ActionClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final Object target;

    public ActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                // If mode 0 is paired with a target that is not an ActionFragment, this cast
                // throws ClassCastException.
                ActionFragment actionFragment = (ActionFragment) target;
                int index = ActionFragment.DEFAULT_INDEX;
                ViewUtils.vibrate(actionFragment.getVibrator(), actionFragment.getActionOption().getVibClick());
            }
            default -> {
                SwitchUser switchUser = (SwitchUser) target;
                int state = SwitchUser.DEFAULT_STATE;
                switchUser.setFromUser(true);
            }
        }
    }
}
