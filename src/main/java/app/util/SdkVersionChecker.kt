/*
 * Screens ask this interface instead of reading Build.VERSION themselves, so another
 * implementation can be passed in. isSupported defaults to supportsTooltips.
 */
package app.util

import android.os.Build

/**
 * The platform checks the screens make before using a newer API.
 */
interface SdkVersionChecker {
    /** Android 10 (Q) or later. */
    fun isAtLeastQ(): Boolean

    /** Android 8 (O) or later, where views take a tooltip text. */
    fun supportsTooltips(): Boolean

    /** The toolbar tooltip check, as supportsTooltips. */
    fun isSupported(): Boolean = supportsTooltips()
}

/**
 * Compares the running device's SDK_INT with each threshold on every call.
 */
class SdkVersionCheckerImpl : SdkVersionChecker {
    override fun isAtLeastQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    override fun supportsTooltips(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
