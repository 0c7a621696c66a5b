/*
 * get() returns the same constant every time, whatever settings provider and build type the
 * instance was constructed with.
 */
package app.network

import app.devsettings.DevSettingsProvider

/**
 * The back end's base URL for the running build. The developer settings hold no environment
 * choice, so every build type gets the one endpoint that AppModule's Retrofit also uses.
 */
class EnvironmentApiBaseUrlProvider(
    private val developerSettingsBuilder: DevSettingsProvider,
    private val buildTypeProvider: BuildTypeProvider,
) : ApiBaseUrlProvider {
    override fun get(): String = API_BASE_URL

    private companion object {
        /**
         * The URL ends in a slash, which Retrofit requires of a base URL.
         */
        const val API_BASE_URL = "https://api.shop.example/"
    }
}
