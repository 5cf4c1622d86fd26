/*
 * Base activity that creates its component manager lazily on first request and registers a
 * listener that injects dependencies once its context becomes available. It also routes default
 * view model creation through a factory built from that component.
 */
package app.control;

public abstract class BaseComponentActivity extends androidx.appcompat.app.AppCompatActivity
    implements
        dagger.hilt.internal.GeneratedComponentManager<Object>
{
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by ActivityContextListener so that injection runs only once per activity
     * object.
     */
    public boolean injected = false;

    public BaseComponentActivity() {
        super();
        // Registered in the constructor, before any context exists, so injection happens as soon
        // as the context first becomes available.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    /* creates the component manager once, on first use */
    @Override
    public final Object generatedComponent() {
        // Double-checked under componentLock, so concurrent first calls create only one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /* wraps the default view model factory */
    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        androidx.lifecycle.ViewModelProvider.Factory base = super.getDefaultViewModelProviderFactory();
        // The factory creates the view models listed by the component and leaves all others to the
        // base factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, base);
    }

}
