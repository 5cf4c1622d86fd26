package control;

import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.ContentLoadingProgressBar;

import f8.e1_2;

import app.util.dg0;

public final class MultiTaskRunnable implements Runnable {
    public final Object target;

    /**
     * kind 0 needs a FloatingOverlay, kind 1 a ContentLoadingProgressBar, and any other value an
     * f2.o_2 target.
     */
    public MultiTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                FloatingOverlay overlay = (FloatingOverlay) this.target;
                // Cancel the running job before launching a new one.
                e1_2 job = overlay.job;
                if (job != null) {
                    job.E(null);
                }
                // The new job is stored so the next run can cancel it. refresh() follows the
                // launch.
                overlay.job = dg0.a(overlay.scope, null, 0, new FloatingOverlayTask(overlay, null), 3, null);
                overlay.refresh();
                break;
            }
            case 1: {
                ProgressBar progressBar = (ContentLoadingProgressBar) this.target;
                int unused = ContentLoadingProgressBar.j;
                System.currentTimeMillis();
                // The bar is shown whenever this runs, with no elapsed-time check.
                progressBar.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                f2.o_2 pending = (f2.o_2) this.target;
                pending.h.a(pending.i, pending.j);
            }
        }
    }

    public final int kind;
}
