/*
 * Plays a vibration preview at the fragment's stored long-click strength when clicked. The
 * strength is read on each click, so it reflects any value the sliders stored after this listener
 * was set.
 */
package app.dialog;

import android.view.View;

import app.util.ViewUtils;

public final class FirstOptionClickListener implements android.view.View.OnClickListener {
    public final ActionFragment host;

    public FirstOptionClickListener(ActionFragment actionFragment) {
        this.host = actionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActionFragment actionFragment = this.host;
        int index = ActionFragment.DEFAULT_INDEX;
        ViewUtils.vibrate(actionFragment.getVibrator(), actionFragment.getActionOption().getVibLongClick());
    }
}
