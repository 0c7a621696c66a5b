/*
 * The screen is called with true straight away when the camera permission is already held, and no
 * dialog is shown.
 */
package app.base

/**
 * A screen that uses the camera; TransitionFragment asks for the camera permission when the screen
 * resumes and reports the answer.
 */
interface BasketScreenCallbacks {
    fun onCameraPermissionResult(permissionGranted: Boolean)
}
