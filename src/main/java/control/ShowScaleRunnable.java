/*
 * Runnable that makes the control button visible and, when animate is true, starts the
 * ScaleAnimation taken from owner.scaleAnimation on it. Visibility is set first and is set even
 * when animate is false.
 */
package control;

import android.view.View;
import android.view.animation.ScaleAnimation;

import app.databinding.ControlPanelBindingBase;

public final class ShowScaleRunnable implements Runnable {
    public final ControlPanelBindingBase binding;
    public final boolean animate;
    public final FloatingArea owner;

    @Override
    public final void run() {
        binding.controlButton.setVisibility(View.VISIBLE);
        if (animate) {
            binding.controlButton.startAnimation((ScaleAnimation) owner.scaleAnimation.getValue());
        }
    }

    public ShowScaleRunnable(ControlPanelBindingBase binding, boolean animate, FloatingArea owner) {
        this.binding = binding;
        this.animate = animate;
        this.owner = owner;
    }
}
