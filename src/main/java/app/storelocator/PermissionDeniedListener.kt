/*
 * One callback, the counterpart of PermissionGrantedListener.
 */
package app.storelocator

/**
 * Told when the user refuses the store list their location.
 */
interface PermissionDeniedListener {
    fun onDenied()
}
