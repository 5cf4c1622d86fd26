/*
 * Runnable that hides the control button and then reapplies the owner's layout params to the
 * binding's root through OverlayUtils.updateViewLayout with the owner's AccService.
 */
package control;

import ace.jun.simplecontrol.service.AccService;

import android.view.View;

import app.databinding.ControlPanelBindingBase;

import app.overlay.OverlayUtils;

public final class HideViewRunnable implements Runnable {
    public final ControlPanelBindingBase binding;
    public final FloatingArea owner;

    @Override
    public final void run() {
        // INVISIBLE keeps the button's space in the layout, so the root's size is unchanged by
        // this step.
        binding.controlButton.setVisibility(View.INVISIBLE);
        AccService service = owner.service;
        View root = binding.getRoot();
        OverlayUtils.updateViewLayout(service, root, owner.getLayoutParams());
    }

    public HideViewRunnable(ControlPanelBindingBase binding, FloatingArea owner) {
        this.binding = binding;
        this.owner = owner;
    }
}
