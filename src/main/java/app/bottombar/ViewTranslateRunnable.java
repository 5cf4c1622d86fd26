/*
 * Runnable that sets an ActionMenuView's translationX to the value BottomAppBar.A computes from
 * that view, an index and an animate flag. BottomAppBarMenuAnimListener either runs it directly or
 * posts it to the view.
 */
package app.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class ViewTranslateRunnable implements Runnable {
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView actionMenuView;
    public final int index;
    public final boolean animate;

    public ViewTranslateRunnable(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int index, boolean animate) {
        this.bottomAppBar = bottomAppBar;
        this.actionMenuView = actionMenuView;
        this.index = index;
        this.animate = animate;
    }
    @Override
    public void run() {
        actionMenuView.setTranslationX(bottomAppBar.A(actionMenuView, index, animate));
    }
}
