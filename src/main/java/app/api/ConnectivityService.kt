/*
 * The results are sealed object singletons, so callers compare them with is or ==.
 * getNetworkType's three cases line up with BasketEvent's OnWifi, OnMobile and NoNetwork failures.
 */
package app.api

/** Whether the back end can be reached, and over which kind of network. */
interface ConnectivityService {
    fun checkConnectivity(): ConnectivityResult
    fun getNetworkType(): NetworkType
}

sealed class ConnectivityResult {
    object Available : ConnectivityResult()
    object SocketNotAvailable : ConnectivityResult()
    object InternetNotAvailable : ConnectivityResult()
}

sealed class NetworkType {
    object Mobile : NetworkType()
    object WiFi : NetworkType()
    object Unreachable : NetworkType()
}
