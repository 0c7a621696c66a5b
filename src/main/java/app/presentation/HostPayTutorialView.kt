/*
 * Lets the presenter fetch string resources through one call.
 */
package app.presentation

/**
 * The pay tutorial (HostPayTutorialFragment).
 */
interface HostPayTutorialView {
    fun getStringResource(resId: Int): String
}
