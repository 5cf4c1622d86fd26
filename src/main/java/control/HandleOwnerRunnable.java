/*
 * Runnable that launches a new FloatingAreaTask for the owner in the owner's coroutine scope, with
 * an empty extra context and default start.
 */
package control;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class HandleOwnerRunnable implements Runnable {
    public final FloatingArea owner;

    @Override
    public final void run() {
        BuildersKt.launch(owner.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FloatingAreaTask(owner, null));
    }

    public HandleOwnerRunnable(FloatingArea owner) {
        this.owner = owner;
    }
}
