package app.control;

import android.content.DialogInterface;
import android.view.View;

import app.databinding.ImageButtonBinding;

import binding.BindingBase;

import playback.GuidePlayer;

/**
 * On dismiss, hides the guide indicator and stops playback if a player was given.
 */
public final class FragmentGuideDismissListener implements DialogInterface.OnDismissListener {

    public final BindingBase guideView;
    public final GuidePlayer player;

    public FragmentGuideDismissListener(BindingBase guideView, GuidePlayer player) {
        this.guideView = guideView;
        this.player = player;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        BindingBase guideView = this.guideView;
        GuidePlayer player = this.player;
        ((ImageButtonBinding) guideView).indicator.setVisibility(View.INVISIBLE);
        // The player is optional, but guideView must be an ImageButtonBinding or the cast fails.
        if (player != null) {
            player.stop();
        }
    }
}
