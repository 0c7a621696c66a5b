/*
 * Dagger provider for a CoroutineScope from AppModule.createAppCoroutineScope. Nothing is cached
 * here, so whether callers share one scope depends on what the module returns.
 */
package app.di;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeFactory implements dagger.internal.Factory {
    private final AppModule component;

    public CoroutineScopeFactory(AppModule component) {
        this.component = component;
    }

    @Override
    public CoroutineScope get() {
        return provideCoroutineScope(component);
    }

    public static CoroutineScopeFactory create(AppModule component) {
        return new CoroutineScopeFactory(component);
    }

    /**
     * A null scope from the module throws NullPointerException in checkNotNullFromProvides.
     */
    public static CoroutineScope provideCoroutineScope(AppModule component) {
        return (CoroutineScope) dagger.internal.Preconditions.checkNotNullFromProvides(component.createAppCoroutineScope());
    }
}
