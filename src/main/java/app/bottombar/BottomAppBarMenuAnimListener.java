/*
 * Animator listener that acts only when an animation ends without having been cancelled. It may
 * first rebuild the bar's menu from the pending g0 value, and then sets the ActionMenuView's
 * horizontal translation through ViewTranslateRunnable. The cancel flag is needed because an
 * Animator still delivers onAnimationEnd after onAnimationCancel.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarMenuAnimListener extends AnimatorListenerAdapter {

    public final BottomAppBar bottomAppBar;
    public final ActionMenuView actionMenuView;
    public final int mode;
    public final boolean animate;
    public boolean cancelled;

    public BottomAppBarMenuAnimListener(
            BottomAppBar bottomAppBar,
            ActionMenuView actionMenuView,
            int mode,
            boolean animate
    ) {
        this.bottomAppBar = bottomAppBar;
        this.actionMenuView = actionMenuView;
        this.mode = mode;
        this.animate = animate;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            // g0 is read before it is zeroed. A nonzero value means the menu is cleared and n is
            // called with that value, so a second end callback would skip the rebuild.
            boolean didHide = bottomAppBar.g0 != 0;
            int hiddenMenuToReveal = bottomAppBar.g0;
            if (hiddenMenuToReveal != 0) {
                bottomAppBar.g0 = 0;
                bottomAppBar.getMenu().clear();
                bottomAppBar.n(hiddenMenuToReveal);
            }
            ViewTranslateRunnable translate = new ViewTranslateRunnable(bottomAppBar, actionMenuView, mode, animate);
            // After a rebuild, the translation is posted to the view's message queue instead of
            // running at once, so it runs on a later pass than the menu change.
            if (didHide) {
                actionMenuView.post(translate);
            } else {
                translate.run();
            }
        }
    }
}
