/*
 * Registers a new ServiceConfig built from the given context with ServiceRegistry, creating a
 * fresh config on each call.
 */
package app.resources

import android.content.Context
import app.registry.ServiceRegistry
import app.services.ServiceConfig

class StartupInitializer {

    fun initialize(context: Context) {
        ServiceRegistry.register(ServiceConfig(context))
    }
}
