/*
 * Runnable whose behavior is picked by kind, with target cast to the type that kind expects. Kind
 * 0 restarts a FloatingOverlay's coroutine and refreshes the overlay, kind 1 makes a
 * ContentLoadingProgressBar visible, and any other kind throws. A target of the wrong type for its
 * kind throws ClassCastException at the cast.
 */
package control;

import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.ContentLoadingProgressBar;

import androidx.room.QueryInterceptorStatement;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class MultiTaskRunnable implements Runnable {
    public final Object target;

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
                Job job = overlay.job;
                // job is null before the first launch, so the first run only launches.
                if (job != null) {
                    job.cancel(null);
                }
                // The new job is stored in overlay.job so the next run can cancel it. refresh runs
                // right after launch returns, without waiting for the task to finish.
                overlay.job = BuildersKt.launch(overlay.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FloatingOverlayTask(overlay, null));
                overlay.refresh();
                break;
            }
            case 1: {
                ProgressBar progressBar = (ContentLoadingProgressBar) this.target;
                System.currentTimeMillis();
                // VISIBLE is set straight away through the plain ProgressBar setter.
                progressBar.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                // Room's query-callback task: it reads QueryInterceptorStatement's private fields,
                // which no public API reaches, and nothing in the app posts it.
                QueryInterceptorStatement pending = (QueryInterceptorStatement) this.target;
                throw new UnsupportedOperationException("query callback of " + pending);
            }
        }
    }

    public final int kind;
}
