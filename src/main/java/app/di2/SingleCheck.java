/*
 * Wraps a provider so its first result is cached and returned by every later get. A sentinel lets
 * even a null result be cached. Wrapping a provider that is already a SingleCheck returns it
 * unchanged.
 */
package app.di2;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SingleCheck implements Provider {
    /**
     * Sentinel that differs from any delegate result, null included.
     */
    private static final Object UNINITIALIZED = new Object();
    private volatile Provider delegate;
    private volatile Object instance = UNINITIALIZED;

    private SingleCheck(Provider delegate) {
        this.delegate = delegate;
    }

    public static Provider of(Provider provider) {
        Preconditions.checkNotNull(provider);
        return provider instanceof SingleCheck ? provider : new SingleCheck(provider);
    }

    /**
     * A reentrant call from the delegate may already have stored an instance. The same object is
     * accepted, but a different one throws.
     */
    private static Object checkNotRecursive(Object current, Object created) {
        if (current == UNINITIALIZED || current == created) {
            return created;
        }
        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + created + ". This is likely due to a circular dependency.");
    }

    @Override
    public Object get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        // Double-checked locking: the delegate is asked at most once and then released.
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    result = this.delegate.get();
                    this.instance = checkNotRecursive(this.instance, result);
                    // Dropping the delegate lets it and its dependencies be collected once the
                    // instance is held.
                    this.delegate = null;
                }
            }
        }
        return result;
    }
}
