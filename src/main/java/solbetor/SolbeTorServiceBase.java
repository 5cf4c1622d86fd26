package solbetor;

import ace.jun.simplecontrol.solbetor.SolbeTorService;

public abstract class SolbeTorServiceBase extends androidx.lifecycle.u implements k7.b_2 {

  public volatile dagger.hilt.android.internal.managers.g_2 componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object e() {
    // Double-checked locking: volatile plus the lock means only one manager is ever created and it
    // is seen fully built.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.g_2(this);
        }
      }
    }

    return componentManager.e();
  }

  @Override
  public void onCreate() {
    // The flag makes injection happen once, before super.onCreate runs.
    if (!injected) {
      injected = true;
      ((SolbeTorComponent) e()).inject((SolbeTorService) this);
    }
    super.onCreate();
  }
}
