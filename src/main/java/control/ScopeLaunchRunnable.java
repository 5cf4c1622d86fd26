package control;

import app.util.dg0;

public final class ScopeLaunchRunnable implements Runnable {
    public final CustomControl owner;

    @Override
    public final void run() {
        // Each run launches a new task with no handle kept, so earlier tasks are not cancelled.
        dg0.a(owner.scope, null, 0, new CustomControlTask(owner, null), 3, null);
    }

    public ScopeLaunchRunnable(CustomControl owner) {
        this.owner = owner;
    }
}
