/*
 * Base service that builds a Hilt service component on first use and injects the concrete
 * DrawerService once, in onCreate. generatedComponent() creates the component manager lazily.
 * onCreate uses it to inject before the lifecycle service starts. Subclasses must be
 * DrawerService, or the cast during injection throws.
 */
package app.drawer;

import ace.jun.simplecontrol.drawer.DrawerService;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseDrawerService extends LifecycleService implements GeneratedComponentManager {
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock keeps two threads from creating separate ones.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag keeps injection to a single run per instance. Injection runs before
        // super.onCreate() so injected fields are set before lifecycle callbacks start.
        if (!this.injected) {
            this.injected = true;
            ((DrawerServiceInjector) generatedComponent()).inject((DrawerService) this);
        }
        super.onCreate();
    }
}
