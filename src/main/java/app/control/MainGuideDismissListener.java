package app.control;

import android.content.DialogInterface;
import android.view.View;

import app.databinding.IconItemBinding;

import binding.BindingBase;

import playback.GuidePlayer;

/**
 * On dismiss, hides the guide indicator and stops playback if a player was given.
 */
public final class MainGuideDismissListener implements DialogInterface.OnDismissListener {

    public final BindingBase guideView;
    public final GuidePlayer player;

    public MainGuideDismissListener(BindingBase guideView, GuidePlayer player) {
        this.guideView = guideView;
        this.player = player;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        BindingBase guideView = this.guideView;
        GuidePlayer player = this.player;
        ((IconItemBinding) guideView).indicator.setVisibility(View.INVISIBLE);
        // The player is optional, but guideView must be an IconItemBinding or the cast fails.
        if (player != null) {
            player.stop();
        }
    }
}
