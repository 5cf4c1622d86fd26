package control;

import app.util.dg0;

public final class HandleOwnerRunnable implements Runnable {
    public final FloatingArea owner;

    @Override
    public final void run() {
        // Each run starts a new task in the owner's scope. No handle is kept, so earlier tasks
        // keep running.
        dg0.a(owner.scope, null, 0, new FloatingAreaTask(owner, null), 3, null);
    }

    public HandleOwnerRunnable(FloatingArea owner) {
        this.owner = owner;
    }
}
