/*
 * Reports whether the activity holds fine location permission; coarse permission alone gives
 * false.
 */
package app.api

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager

object LocationPermissionUtil {
fun hasFineLocationPermission(activity: Activity): Boolean =
    activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
}
