/*
 * Offers only a static provide, which takes a GlideWrapperProvider from
 * AppModule.createPaymentCardValidator and throws NullPointerException if the module returns null.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import javax.inject.Provider;
import ui.GlideWrapperProvider;

/**
 * Provides the GlideWrapperProvider instance
 */
public abstract class WebApiFactory
    implements Provider
{

    public WebApiFactory()
    {
    }

    public static GlideWrapperProvider provide( AppModule component )
    {
        GlideWrapperProvider service = component.createPaymentCardValidator();

        return checkNotNull(
            service );
    }
}
