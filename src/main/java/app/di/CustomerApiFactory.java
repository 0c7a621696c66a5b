package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import app.api.GooglePayService;
import app.devsettings.DevSettingsProvider;
import javax.inject.Provider;

/**
 * Customer API Factory
 * - Provides access to the GooglePayService
 */
public abstract class CustomerApiFactory
    implements Provider
{

    public CustomerApiFactory()
    {
    }

    /**
     * -- Returns the GooglePayService instance; never null
     */
    public static GooglePayService provide( AppModule module, DevSettingsProvider devSettingsProvider )
    {
        // The module's createAuthService result is the GooglePayService returned here.
        GooglePayService service = module.createAuthService(devSettingsProvider);

        // Null from the module fails at this check.
        return checkNotNull( service );
    }
}
