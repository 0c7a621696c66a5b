/*
 * Called once per view of the screen, even when the permission was already granted and no request
 * was shown.
 */
package app.base

/**
 * A screen that needs the device location; TransitionFragment asks for the permission when the
 * screen resumes and reports what was granted.
 */
interface LocationListener {
    fun onLocationStatusChanged(locationStatus: LocationStatus)
}
