/*
 * Runnable that sets the root view of a ControlPanelBinding2 to GONE, so it is hidden and, unlike
 * INVISIBLE, takes no layout space.
 */
package control;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.ControlPanelBinding2;


public final class HideBindingRunnable implements Runnable {
    public final ControlPanelBinding2 binding;

    @Override
    public final void run() {
        // Held as ViewDataBinding only so that getRoot can be called on it.
        ViewDataBinding dataBinding = binding;
        View root = dataBinding.getRoot();
        root.setVisibility(View.GONE);
    }

    public HideBindingRunnable(ControlPanelBinding2 binding) {
        this.binding = binding;
    }
}
