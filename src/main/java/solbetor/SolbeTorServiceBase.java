/*
 * Base for SolbeTorService. It lazily creates a Hilt ServiceComponentManager, then uses its
 * component to inject the service on the first onCreate, before the lifecycle service's own
 * onCreate runs. The injected flag stops repeated onCreate calls from injecting twice.
 */
package solbetor;

import ace.jun.simplecontrol.solbetor.SolbeTorService;

public abstract class SolbeTorServiceBase extends androidx.lifecycle.LifecycleService implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  public volatile dagger.hilt.android.internal.managers.ServiceComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field and componentLock ensure only one manager is
    // created, even if two threads call this at once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
        }
      }
    }

    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      ((SolbeTorComponent) generatedComponent()).inject((SolbeTorService) this);
    }
    super.onCreate();
  }
}
