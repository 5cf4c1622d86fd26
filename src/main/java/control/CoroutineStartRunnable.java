/*
 * Runnable that launches a new BasicControlTask for the owner in the owner's coroutine scope, with
 * an empty extra context and default start. Each run launches another task.
 */
package control;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CoroutineStartRunnable implements Runnable {
    public final BasicControl owner;

    @Override
    public final void run() {
        BuildersKt.launch(owner.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BasicControlTask(owner, null));
    }

    public CoroutineStartRunnable(BasicControl owner) {
        this.owner = owner;
    }
}
