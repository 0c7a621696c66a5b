/*
 * NavigationRouter calls getNavController on every call, and a null result skips the navigation;
 * its logout calls onScanToggled first.
 */
package app.navigation

import androidx.navigation.NavController

/**
 * The activity side of navigation: its nav host's controller, and the log-out hook.
 */
interface ScannerListener {
    fun getNavController(): NavController?
    fun onScanToggled(logout: Boolean)
}
