/*
 * Static provision of a CompletedShopCounter from AppModule.createAppPreferences. A null result
 * throws NullPointerException rather than being returned.
 */
package app.di;

import app.config.CompletedShopCounter;

public abstract class ConverterFactory implements dagger.internal.Factory {

    public static CompletedShopCounter provideConverter(AppModule component) {
        return (CompletedShopCounter) dagger.internal.Preconditions.checkNotNullFromProvides(component.createAppPreferences());
    }
}
