/*
 * Appends configs under a lock, so concurrent register calls can't corrupt the list; duplicates
 * are kept.
 */
package app.registry

import app.services.ServiceConfig

/** Holds the service configurations registered at start-up, in the order they came. */
object ServiceRegistry {
    private val configs = mutableListOf<ServiceConfig>()

    @Synchronized
    fun register(config: ServiceConfig) {
        configs.add(config)
    }
}
