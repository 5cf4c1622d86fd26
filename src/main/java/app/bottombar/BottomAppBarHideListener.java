/*
 * Animator listener bound to one BottomAppBar. It increments f0 at each animation start, and at
 * each end it calls BottomAppBar.x and then clears b0 rather than a0.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarHideListener extends AnimatorListenerAdapter {

    public final BottomAppBar bottomAppBar;

    public BottomAppBarHideListener(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.x(bottomAppBar);
        bottomAppBar.b0 = null;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        bottomAppBar.f0++;
    }
}
