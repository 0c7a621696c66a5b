/*
 * One callback, the counterpart of PermissionDeniedListener.
 */
package app.storelocator

/**
 * Told when the user lets the store list use their location.
 */
interface PermissionGrantedListener {
    fun onGranted()
}
