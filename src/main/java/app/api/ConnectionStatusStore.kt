/*
 * Process-wide holder for the current NetworkType, which starts as Unreachable until
 * setConnectionStatus changes it.
 */
package app.api

import kotlin.properties.Delegates

object ConnectionStatusStore {
    private var connectionStatusDelegate: NetworkType by Delegates.observable(NetworkType.Unreachable) { _, _, _ ->  }

    fun getConnectionStatus(): NetworkType = connectionStatusDelegate

    fun setConnectionStatus(status: NetworkType) {
        connectionStatusDelegate = status
    }
}
