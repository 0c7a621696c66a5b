/*
 * Covers progress, location and GPS failures, no stores, general errors with an optional state map
 * and request code, and entry into the shop.
 */
package app.screen

import com.alnolia.ssa.domain.models.DataError

/**
 * The start-shopping screen as its presenter drives it.
 */
interface StoreSelectView {
    fun showProfile(firstname: String)
    fun showProgress()
    fun hideProgress()
    fun clearView()
    fun onLocationFailed()
    fun showGpsNotEnabled()
    fun showGpsNotAvailable()
    fun showNoStoresFound()
    fun showError(dataError: DataError, state: Map<String, Any>?, requestCode: Int?)
    fun navigateToShop()
}
