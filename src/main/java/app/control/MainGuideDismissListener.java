package app.control;

import android.content.DialogInterface;
import android.view.View;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import androidx.viewbinding.ViewBinding;

import databinding.LayoutGuideActiveBinding;

/**
 * On dismiss, hides the guide indicator and stops playback if a player was given.
 */
public final class MainGuideDismissListener implements DialogInterface.OnDismissListener {

    public final ViewBinding guideView;
    public final AnimatedVectorDrawableCompat player;

    public MainGuideDismissListener(ViewBinding guideView, AnimatedVectorDrawableCompat player) {
        this.guideView = guideView;
        this.player = player;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ((LayoutGuideActiveBinding) guideView).aivMainGuideArrow.setVisibility(View.INVISIBLE);
        // The player is optional, but guideView must be a LayoutGuideActiveBinding or the cast fails.
        if (player != null) {
            player.stop();
        }
    }
}
