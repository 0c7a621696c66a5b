/*
 * A closed set of connection-failure kinds, each printing a fixed label through toString, e.g.
 * WifiFailure prints UnsuccessfulOnWifi and GenericFailure prints just Unsuccessful.
 */
package app.api

sealed class ConnectionFailure {
    data object WifiFailure : ConnectionFailure() {
        override fun toString() = "UnsuccessfulOnWifi"
    }

    data object MobileFailure : ConnectionFailure() {
        override fun toString() = "UnsuccessfulOnMobile"
    }

    data object GenericFailure : ConnectionFailure() {
        override fun toString() = "Unsuccessful"
    }
    data object NoNetworkFailure : ConnectionFailure() {
        override fun toString() = "UnsuccessfulNoNetwork"
    }
}
