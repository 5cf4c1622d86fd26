/*
 * Runnable that launches a new CustomControlTask for the owner in the owner's coroutine scope,
 * with an empty extra context and default start.
 */
package control;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ScopeLaunchRunnable implements Runnable {
    public final CustomControl owner;

    @Override
    public final void run() {
        BuildersKt.launch(owner.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CustomControlTask(owner, null));
    }

    public ScopeLaunchRunnable(CustomControl owner) {
        this.owner = owner;
    }
}
