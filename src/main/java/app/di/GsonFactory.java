/*
 * Supplies the module's Gson: get() passes the stored AppModule to the static provide, which calls
 * createGson and throws NullPointerException if it returns null.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import javax.inject.Provider;
import com.google.gson.Gson;

public final class GsonFactory
    implements Provider
{
    private final AppModule component;

    public GsonFactory( AppModule module )
    {
        this.component = module;
    }

    public static GsonFactory create( AppModule module )
    {
        return new GsonFactory( module );
    }

    /**
     * Returns the module's gson instance; never null.
     */
    public static Gson provide( AppModule module )
    {
        // Whether one Gson is shared or a new one made per call is up to createGson; this factory
        // stores none.
        Gson gson = module.createGson();

        return checkNotNull(
            gson);
    }

    @Override
    public Gson get()
    {
        return provide( component );
    }
}
