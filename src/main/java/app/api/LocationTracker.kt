/*
 * Keeps the latest device location and feeds it from the fused location provider.
 * startLocationUpdates seeds lastLocation from the cached fix and registers the callback on the
 * main looper; stopLocationUpdates removes it and cancels pending one-shot requests. The
 * updatesRequested flag makes both calls idempotent. getLocation answers only from lastLocation
 * and, on a miss on Android S or later, fires a one-shot request so a later call may succeed. Lost
 * permission surfaces as a logged SecurityException.
 */
package app.api

import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.newrelic.agent.android.instrumentation.LogInstrumentation

class LocationTracker(
    private val locationRequest: LocationRequest,
    private val locationCallback: LocationCallback,
    private val locationManager: LocationManager,
    private val fusedLocationClient: FusedLocationProviderClient,
    private val locationServiceImplCallback: LocationServiceImplCallback
) : LocationService {

    /**
     * Written by the cached-fix listener (which may store null), setLastLocation and the one-shot
     * request.
     */
    private var lastLocation: Location? = null
    private var updatesRequested = false

    override fun stopLocationUpdates() {
        // Nothing to remove unless a start succeeded.
        if (!updatesRequested) return

        try {
            fusedLocationClient.removeLocationUpdates(locationCallback)
            // Cancelling here also cancels any pending getCurrentLocation task; a fresh source is
            // created so later current-location requests get a usable token.
            cancellationTokenSource.cancel()
            cancellationTokenSource = CancellationTokenSource()
            // Reset only after removal succeeded; on SecurityException the flag stays true so a
            // later stop retries.
            updatesRequested = false
        } catch (e: SecurityException) {
            LogInstrumentation.e(
                LOG_SOURCE,
                "Lost location permissions. Couldn't remove updates. $e"
            )
        }
    }

    override fun startLocationUpdates() {
        if (updatesRequested) return

        // Notified before the permission-guarded calls, so it fires even if they throw.
        locationServiceImplCallback.onLocationRequested()
        try {
            // Immediately call getLastLocation to get the last cached location - will be null or not null.
            // Then use requestLocationUpdates to get fresh location data .
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                lastLocation = location
            }

            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
            // Set only if registration did not throw, so a later start can retry.
            updatesRequested = true
        } catch (e: SecurityException) {
            LogInstrumentation.e(
                LOG_SOURCE,
                "Lost location permissions. Couldn't request updates. $e"
            )
        }
    }

    override fun setLastLocation(location: Location) {
        this.lastLocation = location
    }

    private var cancellationTokenSource = CancellationTokenSource() // cancelled when location updates stop
    override fun requestCurrentLocation() {
        try {
            // cache fallback
            if (lastLocation != null) return

            // Reached only with no cached fix; the token lets stopLocationUpdates cancel this
            // request.
            val currentLocationTask: Task<Location> = fusedLocationClient.getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY,
                cancellationTokenSource.token,
            )
            currentLocationTask.addOnCompleteListener { task: Task<Location> ->
                val result = if (task.isSuccessful) task.result else null
                // A failed, cancelled or empty result leaves lastLocation unchanged, so the next
                // getLocation still fails.
                if (result != null) {
                    setLastLocation(result)
                }
            }
        } catch (e: SecurityException) {
            LogInstrumentation.e(
                LOG_SOURCE,
                "Lost location permissions. Couldn't request updates. $e"
            )
        }
    }

    private fun isLocationEnabled(): Boolean {
        // From Android P one switch covers location; earlier versions count it on if the GPS or
        // network provider is enabled.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager.isLocationEnabled
        } else {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }
    }

    override fun getLocation(): Result<LocationCoordinates> {
        return when {
            // Checked first, so a cached fix is not returned while location is switched off.
            !isLocationEnabled() -> Result.failure(StoreOutcome.LocationDisabled())

            lastLocation != null -> {
                // Copied to a local so all three values come from one object.
                val loc = lastLocation!!
                Result.success(LocationCoordinates(loc.latitude, loc.longitude, loc.accuracy))
            }

            else -> {
                // Manually attempt to refresh
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    requestCurrentLocation()
                }
                // Fails right away; the one-shot request only fills lastLocation for a later call.
                Result.failure(StoreOutcome.LocationUnavailable())
            }
        }
    }

    companion object {
        private const val LOG_SOURCE = "LocationServiceImpl"
    }
}
