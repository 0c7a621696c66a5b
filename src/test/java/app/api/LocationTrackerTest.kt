/*
 * Checks LocationTracker.getLocation under Robolectric. With location off in the shadow
 * LocationManager it fails with StoreOutcome.LocationDisabled. Once location is on, it returns the
 * last fix set on the tracker as LocationCoordinates.
 */
package app.api

import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationTrackerTest {

    @Test
    fun positionIsTheLastFixOnlyWhileLocationIsOn() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The LocationCallback and LocationServiceImplCallback do nothing, so only the location
        // manager's state and the last fix decide the result.
        val tracker = LocationTracker(
            LocationRequest.create(), object : LocationCallback() {}, locationManager,
            LocationServices.getFusedLocationProviderClient(context),
            object : LocationServiceImplCallback { override fun onLocationRequested() {} }
        )

        shadowOf(locationManager).setLocationEnabled(false)
        // getLocation returns a Result, and the failure's exception is the LocationDisabled
        // outcome.
        assertTrue(tracker.getLocation().exceptionOrNull() is StoreOutcome.LocationDisabled)

        shadowOf(locationManager).setLocationEnabled(true)
        tracker.setLastLocation(Location("test").apply { latitude = 51.5; longitude = -0.12; accuracy = 8f })
        // Latitude 51.5, longitude -0.12 and accuracy 8 carry over unchanged into
        // LocationCoordinates.
        assertEquals(LocationCoordinates(51.5, -0.12, 8f), tracker.getLocation().getOrNull())
    }
}
