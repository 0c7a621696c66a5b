/*
 * Bound Android service that owns a location tracker and hands itself to bound clients through
 * LocationBinder. onCreate builds a fused-location request, a callback and the tracker, and
 * getLocation, startTracking and stopTracking just forward to that tracker, so they work only
 * after onCreate has run. Fixes flow from the fused client into the callback, which stores the
 * newest one in the tracker. Each bind or rebind drops the service's foreground state.
 */
package com.alnolia.ssa.domain.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Binder
import android.os.IBinder
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import java.util.concurrent.TimeUnit
import app.api.LocationService as LocationServiceImpl
import app.api.LocationServiceImplCallback
import app.api.LocationTracker
import app.network.NetworkFactory.createSecurePreferences
import app.network.NetworkFactory.createSecureStorage

class LocationService : Service() {

    private val binder = LocationBinder()
    /**
     * Assigned only in onCreate; a forwarding call made before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var locationServiceImpl: LocationServiceImpl

    inner class LocationBinder : Binder() {
        fun getService(): LocationService = this@LocationService
    }

    fun getLocation() = locationServiceImpl.getLocation()

    fun stopTracking() {
        locationServiceImpl.stopLocationUpdates()
    }

    fun startTracking() {
        locationServiceImpl.startLocationUpdates()
    }

    override fun onBind(intent: Intent?): IBinder {
        // Removes any foreground state and its notification whenever a client binds; onRebind does
        // the same on later binds.
        stopForeground(true)
        return binder
    }

    override fun onCreate() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        val securePreferences = createSecurePreferences(this)
        val secureStorage = createSecureStorage(securePreferences)

        secureStorage.get("DEVELOPER_SETTINGS_FAKE_GPS_SELECTED_KEY_NAME").toBoolean()

        // With a 30 s interval and a 60 s max wait, updates may arrive batched, up to two fixes in
        // one delivery.
        val locationRequest = LocationRequest.create().apply {
            setInterval(TimeUnit.SECONDS.toMillis(30))
            setFastestInterval(TimeUnit.SECONDS.toMillis(10))
            setMaxWaitTime(TimeUnit.SECONDS.toMillis(60))
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        }

        val locationCallback = object : LocationCallback() {
            override fun onLocationAvailability(location: LocationAvailability) {
                super.onLocationAvailability(location)

                if (location.isLocationAvailable) {
                    locationServiceImpl.requestCurrentLocation()
                }
            }

            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)

                // From a batched result only the newest fix is kept; a null lastLocation is
                // ignored.
                locationResult.lastLocation?.let { locationServiceImpl.setLastLocation(it) }
            }
        }

        // The tracker asks for location through onLocationRequested, which starts this service again.
        locationServiceImpl = LocationTracker(locationRequest, locationCallback, locationManager, fusedLocationClient, object : LocationServiceImplCallback {
            override fun onLocationRequested() {
                try {
                    // startService throws IllegalStateException when the app may not start
                    // services, such as from the background; the request is then silently dropped.
                    startService(Intent(applicationContext, LocationService::class.java))
                } catch (alreadyGoneException: IllegalStateException) {
                    // no-op
                }
            }
        })
    }

    override fun onRebind(intent: Intent?) {
        stopForeground(true)
        super.onRebind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The system does not recreate the service after killing it; a start command only marks it
        // started.
        return START_NOT_STICKY
    }
}
