/*
 * Has only a static provide, which asks AppModule.createClipboardProvider for a SdkVersionChecker
 * and throws NullPointerException if it returns null; the abstract class cannot be instantiated
 * directly.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import app.util.SdkVersionChecker;
import javax.inject.Provider;

/**
 * Provides the SdkVersionChecker instance
 */
public abstract class ProductRepositoryFactory
    implements Provider
{

    public ProductRepositoryFactory()
    {
    }

    /**
     * Returns the module's SdkVersionChecker; never null.
     */
    public static SdkVersionChecker provide( AppModule component )
    {
        SdkVersionChecker service = component.createClipboardProvider();

        return checkNotNull(
            service );
    }
}
