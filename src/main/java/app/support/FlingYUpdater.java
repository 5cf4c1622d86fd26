/*
 * On each animation frame, moves a view shown through a WindowManager vertically. The animated
 * position is written into the shared LayoutParams.y, and the params are then pushed to the
 * WindowManager. Because the LayoutParams object is held by reference, the new y is also visible
 * to any other code that shares it. FlingXUpdater does the same for x.
 */
package app.support;

import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;

import androidx.dynamicanimation.animation.DynamicAnimation;

public final class FlingYUpdater implements DynamicAnimation.OnAnimationUpdateListener {
    public final WindowManager.LayoutParams $layoutParams;
    public final View $this_animFling;
    public final WindowManager $wm;

    public FlingYUpdater(WindowManager.LayoutParams layoutParams, View view, WindowManager windowManager) {
        this.$layoutParams = layoutParams;
        this.$this_animFling = view;
        this.$wm = windowManager;
    }

    @Override
    public final void onAnimationUpdate(DynamicAnimation animation, float position, float velocity) {
        WindowManager.LayoutParams $layoutParams = this.$layoutParams;
        View this_animFling$iv = this.$this_animFling;
        WindowManager wm = this.$wm;
        // The cast truncates toward zero, so 40.8 becomes 40 and -2.5 becomes -2. y is stored even
        // when the view is detached, so the params still hold the last animated position.
        $layoutParams.y = (int) position;
        // Only views still attached to the window can be updated
        ViewParent parent = this_animFling$iv.getParent();
        if (parent != null) {
            wm.updateViewLayout(this_animFling$iv, $layoutParams);
        }
    }
}
