/*
 * Animator listener bound to one BottomAppBar. Each animation start increments the bar's f0 field.
 * Each animation end calls the static BottomAppBar.x on the bar and then sets its a0 field to
 * null.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {

    public final BottomAppBar bottomAppBar;

    public BottomAppBarAnimatorListener(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.x(bottomAppBar);
        bottomAppBar.a0 = null;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        bottomAppBar.f0++;
    }
}
