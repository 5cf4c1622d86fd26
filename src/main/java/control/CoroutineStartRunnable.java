package control;

import app.util.dg0;

public final class CoroutineStartRunnable implements Runnable {
    public final BasicControl owner;

    @Override
    public final void run() {
        // Each run launches a new task with no handle kept, so earlier tasks are not cancelled.
        dg0.a(owner.scope, null, 0, new BasicControlTask(owner, null), 3, null);
    }

    public CoroutineStartRunnable(BasicControl owner) {
        this.owner = owner;
    }
}
