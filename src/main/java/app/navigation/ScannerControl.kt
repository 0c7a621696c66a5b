/*
 * Two-member contract: a flash switch and the opening screen's NavController, which is never null.
 */
package app.navigation

import androidx.navigation.NavController

/**
 * What the store QR-code scanner reaches through the screen that opened it.
 */
interface ScannerControl {
    fun setFlashEnabled(flash: Boolean)
    fun navController(): NavController
}
