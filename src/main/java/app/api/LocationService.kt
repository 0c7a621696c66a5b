/*
 * getLocation answers with kotlin.Result, not the app's Result, so its failure is a Throwable.
 * StoreOutcome, being an Exception, can be that failure, and its subclasses tell location switched
 * off apart from no fix. LocationServiceImplCallback is told of each request for updates.
 */
package app.api

import android.location.Location
import kotlin.Result

/**
 * The device position for finding and confirming the store: updates from the fused provider, the
 * last fix kept, a fresh fix asked for when none is known.
 */
interface LocationService {
    fun startLocationUpdates()
    fun stopLocationUpdates()
    fun requestCurrentLocation()
    fun setLastLocation(location: Location)
    fun getLocation(): Result<LocationCoordinates>
}

/** Told when location updates are asked for, so the host can keep itself running. */
interface LocationServiceImplCallback {
    fun onLocationRequested()
}

data class LocationCoordinates(val latitude: Double, val longitude: Double, val accuracy: Float)

/** Why no position can be given. */
sealed class StoreOutcome : Exception() {
    /**
     * These are classes, not objects, so each failure is a new Exception with its own stack trace.
     */
    class LocationDisabled : StoreOutcome()
    class LocationUnavailable : StoreOutcome()
}
