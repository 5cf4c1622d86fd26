/*
 * Plays a vibration preview at the fragment's stored swipe strength when clicked. The value is
 * read on each click, so it reflects the latest change stored by OptionSliderListener.
 */
package app.dialog;

import android.view.View;

import app.util.ViewUtils;

public final class SecondOptionClickListener implements android.view.View.OnClickListener {
    public final ActionFragment host;

    public SecondOptionClickListener(ActionFragment actionFragment) {
        this.host = actionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActionFragment actionFragment = this.host;
        int index = ActionFragment.DEFAULT_INDEX;
        ViewUtils.vibrate(actionFragment.getVibrator(), actionFragment.getActionOption().getVibSwipeClick());
    }
}
