package injection.api;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Returns an object on demand. The injectable classes return their component from it.
 */
public interface ComponentSupplier<T> extends GeneratedComponentManager<T> {
    T get();

    /** Hilt reads the component through this name. */
    @Override
    default T generatedComponent() {
        return get();
    }
}
