package injection.api;

/**
 * Returns an object on demand. The injectable classes return their component from it.
 */
public interface ComponentSupplier<T> {
    T get();
}
