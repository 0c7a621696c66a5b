package app.api

import kotlin.properties.Delegates

object ConnectionStatusStore {
    /**
     * The observer does nothing, so this acts as a plain variable that starts as Unreachable until
     * set.
     */
    private var connectionStatusDelegate: ConnectionStatus by Delegates.observable(ConnectionStatus.Unreachable) { _, _, _ ->  }

    fun getConnectionStatus(): ConnectionStatus = connectionStatusDelegate

    fun setConnectionStatus(status: ConnectionStatus) {
        connectionStatusDelegate = status
    }
}
