/*
 * Base activity that supplies a Hilt activity component. It injects the concrete SearchActivity
 * once, through the listener registered in the constructor. get() creates the
 * ActivityComponentManager lazily with double-checked locking on lock, and the volatile field
 * makes the published manager visible to other threads.
 */
package search;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import injection.api.ComponentSupplier;

public abstract class InjectableActivity extends androidx.appcompat.app.AppCompatActivity implements ComponentSupplier {
    public final Object lock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public InjectableActivity() {
        // Registered at construction so injection runs when the activity's context first becomes
        // available.
        addOnContextAvailableListener(new SearchActivityInjectionListener(this));
    }

    @Override
    public final Object get() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes default view model creation through Hilt's activity factory, with the superclass
        // factory passed in as the base.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
