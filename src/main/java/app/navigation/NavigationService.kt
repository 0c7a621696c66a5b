package app.navigation

import com.alnolia.ssa.domain.models.StoreList
import com.alnolia.ssa.presentation.models.Destination
import com.alnolia.ssa.presentation.views.bottomNavigation.OpenTab

/**
 * The navigation the presenters drive (implemented by NavigationRouter).
 */
interface NavigationService {
    /**
     * The tab the bottom navigation opens on.
     */
    val currentTab: OpenTab

    /**
     * Sign in again; sessionExpired also drops the screens behind it.
     */
    fun showLogin(sessionExpired: Boolean)
    fun openLauncher()
    fun openAddNectarCard(showTermsAndConditions: Boolean, clearBackStack: Boolean)
    fun openShopIntroduction()
    fun openDraviTia()
    fun openStartShopping()
    fun resumeShopping()

    /**
     * While paused, the store-selection results (store list, confirm location, resume) are dropped.
     */
    fun setPaused(paused: Boolean)
    fun showStoreList(storeList: StoreList)
    fun showConfirmLocation()
    fun navigateTo(destination: Destination)
    fun openScanner(scannerControl: ScannerControl)
    fun navigateBack()
}
