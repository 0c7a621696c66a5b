/*
 * Checks connectivity on demand with two blocking probes and also tracks the network type through
 * a ConnectivityManager callback. checkConnectivity tries a raw socket first and an HTTP request
 * second. The callback that startMonitoring registers writes into ConnectionStatusStore, and
 * getNetworkType reads that store back, so it only follows changes after monitoring has started.
 * When the NetworkFactory.LOCAL_SERVER system property is set, both probes target that server
 * instead of the built-in defaults.
 */
package app.api

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import app.network.NetworkFactory
import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL

open class NetworkConnectivityChecker(
   private val context: Context
) : ConnectivityService {

    /**
     * Stops at the first failed probe, so a socket failure skips the HTTP probe. The worst case
     * blocks about 4.5 s: 1.5 s for the socket connect, then 1.5 s to connect and 1.5 s to read
     * over HTTP.
     */
    override fun checkConnectivity(): ConnectivityResult = when {
        !isSocketReachable() -> ConnectivityResult.SocketNotAvailable
        !isGoogleReachable() -> ConnectivityResult.InternetNotAvailable
        else -> ConnectivityResult.Available
    }
    private fun isSocketReachable(): Boolean = try {
        val socket = Socket()
        // The property is parsed as a URL and only its host and port are used, while the fallback
        // target is port 53 with a 1500 ms connect timeout.
        socket.connect(System.getProperty(NetworkFactory.LOCAL_SERVER)?.let { URL(it).run { InetSocketAddress(host, port) } } ?: InetSocketAddress("8.8.8.8", 53), 1500)
        socket.close()
        true
    } catch (e: IOException) {
        false
    }
    private fun isGoogleReachable(): Boolean = try {
        // The path is appended directly to the property value, so that value must end in a slash
        // for the probe URL to be well formed.
        val connection = URL(System.getProperty(NetworkFactory.LOCAL_SERVER)?.plus("generate_204") ?: "https://www.google.com/generate_204").openConnection() as HttpURLConnection
        connection.connectTimeout = 1500
        connection.readTimeout = 1500
        connection.connect()
        // Only status 204 counts as reachable, and any other code or any exception gives false.
        connection.responseCode == 204
    } catch (e: Exception) {
        false
    }

    override fun getNetworkType(): NetworkType {
        return ConnectionStatusStore.getConnectionStatus()
    }

        fun startMonitoring() {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().build(),
                NetworkStateCallback(connectivityManager)
            )
        }

        /**
         * The callback is a nested class with no reference to the outer checker, so it receives
         * the manager explicitly.
         */
        class NetworkStateCallback(private val manager: ConnectivityManager) : ConnectivityManager.NetworkCallback() {

            /**
             * A metered network is treated as mobile and an unmetered one as WiFi, and this reads
             * the active network rather than necessarily the one passed in.
             */
            override fun onAvailable(network: Network) {
                ConnectionStatusStore.setConnectionStatus(
                    if (manager.isActiveNetworkMetered) NetworkType.Mobile else NetworkType.WiFi
                )
            }

            /**
             * The status becomes Unreachable whenever a network tracked by this callback is lost.
             */
            override fun onLost(network: Network) {
                ConnectionStatusStore.setConnectionStatus(NetworkType.Unreachable)
            }
        }

}
