package control;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.databinding.ButtonBarBinding;


public final class KindTargetRunnable implements Runnable {
    public final Object target;

    /**
     * kind 0 needs a ButtonBarBinding. Every other value casts target to Toolbar and calls showOverflowMenu(),
     * throwing if it is not one.
     */
    public KindTargetRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ViewDataBinding binding = (ButtonBarBinding) this.target;
                View root = binding.getRoot();
                root.setVisibility(View.GONE);
                break;
            }
            default:
                ((Toolbar) this.target).showOverflowMenu();
        }
    }

    public final int kind;
}
