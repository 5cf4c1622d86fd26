/*
 * Runnable that makes the button container visible and, when animate is true, starts a show
 * animation chosen from the owner's AnimationHolder by the gravity OverlayUtils reports for the
 * owner's service.
 */
package control;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ControlPanelBinding2;


import app.overlay.OverlayUtils;

import app.support.AnimationHolder;

public final class ShowButtonsRunnable implements Runnable {
    public final ControlPanelBinding2 binding;
    public final boolean animate;
    public final BasicControl owner;

    @Override
    public final void run() {
        ConstraintLayout container = binding.buttonContainer;
        container.setVisibility(View.VISIBLE);
        if (animate) {
            AnimationHolder animations = owner.animations;
            View view = binding.buttonContainer;
            int gravity = OverlayUtils.getGravity(owner.service);
            view.invalidate();
            // The show animation depends on the screen edge the panel is attached to.
            if (gravity != Gravity.BOTTOM) {
                if (gravity != Gravity.START) {
                    if (gravity == Gravity.END) {
                        view.startAnimation((Animation) animations.animShowRight.getValue());
                    }
                } else {
                    view.startAnimation((Animation) animations.animShowLeft.getValue());
                }
            } else {
                view.startAnimation((Animation) animations.animShowBottom.getValue());
            }
        }
    }

    public ShowButtonsRunnable(ControlPanelBinding2 binding, boolean animate, BasicControl owner) {
        this.binding = binding;
        this.animate = animate;
        this.owner = owner;
    }
}
