/*
 * Two GPS problem states whose toString labels carry a Gps prefix.
 */
package app.api

sealed class GpsState {
    data object NotAvailable : GpsState() {
        override fun toString() = "GpsNotAvailable"
    }
    data object NotEnabled : GpsState() {
        override fun toString() = "GpsNotEnabled"
    }
}
