/*
 * Adds to NavigationService the members the activity and the screens call on the router, in runs
 * grouped by the comments above them; those comments and NavigationRouter, not the member names,
 * tell where each call goes. setScannerListener must come first, because NavigationRouter does
 * nothing before it is called.
 */
package app.navigation

import com.alnolia.ssa.presentation.views.bottomNavigation.OpenTab
import java.io.Serializable

/**
 * The navigation the screens and services drive (implemented by NavigationRouter); each member
 * is named as its callers name it.
 */
interface HomeView : NavigationService {
    /** The activity whose nav host the router drives. */
    fun setScannerListener(scannerListener: ScannerListener)

    /** Up one screen (settings pages, offer terms). */
    fun showDeals()

    /** Back to the start-up screen, which routes by the session (after log-out, account deletion, card saved). */
    fun setRefreshing(keepBackStack: Boolean)

    /** Ends the session through the activity (showMessage: say so), then back to the start-up screen. */
    fun logout(showMessage: Boolean)
    /**
     * NavigationRouter sends this to the start-up screen with the stack cleared, exactly as
     * setRefreshing(false) does.
     */
    fun showWishlist()

    /**
     * OpenTab.None keeps the current tab; any other tab is stored before the bottom navigation
     * reopens alone.
     */
    fun selectTab(tab: OpenTab)
    fun navigateToLoginActivity()
    fun closeLoginDialog(animate: Boolean)

    /** Settings: a sub-menu, its pages and the web pages it links. */
    fun showPromoBanner(menu: Serializable)
    fun showSearch()
    fun showScanner()
    fun showLogin()
    fun hideProgress()
    fun showLinks()
    fun refreshScreen()
    fun showHelp()
    fun clearBackStack()
    fun showConfirmDialog(url: String, title: String)
    fun showToast(url: String, title: String)

    /** Shop: store not open for the app, Nectar, Google Pay tips, basket, colleague check, payment. */
    fun showStoreClosed(storeId: String, storeName: String, storeLaunched: Boolean)
    fun showNectarScreen()
    fun showTrolley()
    fun showSplash()
    fun showCoupons()
    fun showMenu()
}
