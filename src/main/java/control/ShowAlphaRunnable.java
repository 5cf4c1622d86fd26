/*
 * Runnable that makes the button container visible and, when animate is true, starts the
 * AlphaAnimation taken from owner.alphaAnimation on it.
 */
package control;

import android.view.View;
import android.view.animation.AlphaAnimation;

import app.databinding.ControlPanelBindingBase;

public final class ShowAlphaRunnable implements Runnable {
    public final ControlPanelBindingBase binding;
    public final boolean animate;
    public final FloatingArea owner;

    @Override
    public final void run() {
        // Visibility is set before the animation starts, and it is set even when animate is false.
        binding.buttonContainer.setVisibility(View.VISIBLE);
        if (animate) {
            binding.buttonContainer.startAnimation((AlphaAnimation) owner.alphaAnimation.getValue());
        }
    }

    public ShowAlphaRunnable(ControlPanelBindingBase binding, boolean animate, FloatingArea owner) {
        this.binding = binding;
        this.animate = animate;
        this.owner = owner;
    }
}
