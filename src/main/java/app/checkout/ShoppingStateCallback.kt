/*
 * A one-method callback that hands over the ConnectivityTipMedia value to display.
 */
package app.checkout

import com.alnolia.ssa.domain.state.ConnectivityTipMedia

/** Told which connectivity tip to show while shopping. */
interface ShoppingStateCallback {
    fun onConnectivityTipMedia(connectivityTipMedia: ConnectivityTipMedia)
}
