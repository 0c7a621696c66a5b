/*
 * Most members end in the private navigate, which picks between the activity's controller and the
 * selected tab's, optionally pops the whole graph, and then navigates by destination id. A few
 * call a controller directly, to pop or to set their own options. The controllers are getters read
 * afresh on every access, so nothing goes stale when the activity changes. Two values outlive
 * calls: paused, which holds back store-selection results until it is cleared, and currentTab,
 * which selectTab and onUserLoggedIn set for the bottom navigation.
 */
package app.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.alnolia.ssa.R
import com.alnolia.ssa.domain.models.StoreList
import com.alnolia.ssa.presentation.models.Destination
import com.alnolia.ssa.presentation.models.SettingsMenu
import com.alnolia.ssa.presentation.views.bottomNavigation.OpenTab
import java.io.Serializable
import ui.bottomnav.BottomNavigationContract

/**
 * Drives the activity's NavController (through its ScannerListener) to the destinations of the
 * navigation graphs. While the bottom navigation is the activity's screen, a destination its selected
 * tab's graph holds opens in that tab (under the app bar, above the tab bar), and back leaves the tab's
 * screens first. Calls made before the activity registers, or while it has no nav host, do nothing.
 */
class NavigationRouter : HomeView {

    /**
     * Held once set; a later setScannerListener replaces it, and nothing here resets it to null.
     */
    private var scannerListener: ScannerListener? = null
    /**
     * While true, showStoreList, showConfirmLocation and resumeShopping return without navigating.
     * setPaused sets it, and openStartShopping and onUserLoggedIn clear it.
     */
    private var paused = false

    override var currentTab: OpenTab = OpenTab.Basket

    /**
     * tabController builds on this getter. Only while the activity's current destination is
     * bottom_navigation_fragment does it take the activity's primary navigation fragment, then
     * that fragment's child primary navigation fragment, and, if that is a
     * BottomNavigationContract.View, its NavController; any missing link gives null.
     * backController then prefers that tab controller only when it has an entry below its top.
     */
    private val navController: NavController?
        get() = scannerListener?.getNavController()

    /** The selected tab's controller, while the bottom navigation is the activity's screen. */
    private val tabController: NavController?
        get() = navController?.takeIf { it.currentDestination?.id == R.id.bottom_navigation_fragment }
            ?.let { (it.context as? FragmentActivity)?.supportFragmentManager?.primaryNavigationFragment }
            ?.childFragmentManager?.primaryNavigationFragment
            ?.let { (it as? BottomNavigationContract.View)?.getNavController() }

    /** What back leaves: the tab's screens above its first one, else the activity's. */
    private val backController: NavController?
        get() = tabController?.takeIf { it.previousBackStackEntry != null } ?: navController

    override fun setScannerListener(scannerListener: ScannerListener) {
        this.scannerListener = scannerListener
    }

    /**
     * clearBackStack both forces the activity's controller and pops that controller's whole graph,
     * so the destination ends up as the only entry. Without it, a destination the selected tab's
     * graph finds opens inside that tab, and anything else opens over the bottom navigation.
     */
    private fun navigate(destination: Int, args: Bundle? = null, clearBackStack: Boolean = false) {
        // Example: with a tab showing, a destination id its graph finds uses the tab controller.
        // With clearBackStack true, or an id the tab graph lacks, the activity controller is used;
        // with no nav host the elvis chain returns and nothing happens.
        val controller = tabController?.takeIf { !clearBackStack && it.graph.findNode(destination) != null }
            ?: navController ?: return
        // Popping up to the graph's own id, inclusive, removes every entry of that graph before
        // the new one is pushed; without it the old screens would stay behind the destination.
        val options = if (clearBackStack) {
            NavOptions.Builder().setPopUpTo(controller.graph.id, true).build()
        } else null
        // NavController.navigate throws IllegalArgumentException when the chosen controller cannot
        // find the id, so every id passed here must be reachable from the controller picked above.
        controller.navigate(destination, args, options)
    }

    // Start-up routing and the session

    override fun showLogin(sessionExpired: Boolean) = navigate(R.id.login_fragment, clearBackStack = sessionExpired)

    override fun openLauncher() = navigate(R.id.launcher_fragment, clearBackStack = true)

    override fun openAddNectarCard(showTermsAndConditions: Boolean, clearBackStack: Boolean) = navigate(
        R.id.addNectarFragment, bundleOf("showTermsAndConditions" to showTermsAndConditions), clearBackStack
    )

    override fun openShopIntroduction() =
        navigate(R.id.shopIntroductionFragment, bundleOf("showLocationStep" to false), clearBackStack = true)

    /** Start-up without a MyID identity: the migration offer (continue to its log-in, or put it off). */
    override fun openDraviTia() = navigate(R.id.dravitia_setup_fragment, clearBackStack = true)
    override fun openDraviTiaLogin(type: com.alnolia.ssa.presentation.views.draviTia.login.DraviTiaType, oldPassword: String) =
        navigate(R.id.dravitia_login_fragment, views.draviTia.login.DraviTiaLoginFragmentArgs(type, oldPassword).toBundle())

    override fun openStartShopping() {
        // Clearing paused first lets the store-selection results that follow reach showStoreList,
        // showConfirmLocation and resumeShopping again.
        paused = false
        selectTab(OpenTab.Basket)
    }

    /**
     * Example: setRefreshing(false) pops everything and leaves the start-up screen alone, while
     * setRefreshing(true) pushes it over the current screens, inside a tab if that tab's graph
     * finds startupFragment.
     */
    override fun setRefreshing(keepBackStack: Boolean) = navigate(R.id.startupFragment, clearBackStack = !keepBackStack)

    /**
     * showWishlist, navigateToMigrationComplete, navigateToHome and openPostSignUpScreen all come
     * down to setRefreshing(false).
     */
    override fun showWishlist() = setRefreshing(false)

    override fun logout(showMessage: Boolean) {
        // The activity hook runs before the stack is cleared. With no listener both steps do
        // nothing, since navController also comes from the listener.
        scannerListener?.onScanToggled(showMessage)
        setRefreshing(false)
    }

    override fun openRegistration(fromAppLink: Boolean) =
        navigate(R.id.create_account_fragment, bundleOf("fromAppLink" to fromAppLink))

    override fun navigateToLoginActivity() = openRegistration(false)

    override fun closeLoginDialog(animate: Boolean) {
        val options = NavOptions.Builder().apply {
            if (!animate) setEnterAnim(0).setExitAnim(0).setPopEnterAnim(0).setPopExitAnim(0)
        }.build()
        // Always uses the activity's controller, never a tab's, and pops nothing, so earlier
        // screens stay under the log-in screen; with animate true the options carry no animation
        // settings at all.
        navController?.navigate(R.id.login_fragment, null, options)
    }

    // Tabs

    override fun selectTab(tab: OpenTab) {
        // OpenTab.None leaves currentTab as it is, so the bottom navigation reopens on the last
        // tab; the tab is stored before navigating, so the new bottom navigation finds it.
        if (tab != OpenTab.None) currentTab = tab
        navigate(R.id.bottom_navigation_fragment, clearBackStack = true)
    }

    override fun navigateTo(destination: Destination) = when (destination) {
        Destination.Account -> navigate(R.id.settingsFragment, bundleOf("menuTitle" to SettingsMenu.Account.title))
        // Without a menu title the settings screen picks its own menu (with a shop in progress or not).
        Destination.Settings -> navigate(R.id.settingsFragment)
    }

    /** The store QR code's guide opens over the tabs (main.xml), as the bottom navigation's own actions lead. */
    override fun openScanner(scannerControl: ScannerControl) =
        navigate(R.id.qrCodeGuideFragment, bundleOf("startShopMode" to true))

    // Back

    override fun navigateBack() {
        // Example: in a tab holding two screens, this pops the tab's top screen; on the tab's
        // first screen, backController falls back to the activity's controller and pops its top
        // entry instead.
        backController?.popBackStack()
    }

    override fun goBack() = navigateBack()

    override fun showDeals() {
        // Uses navigateUp rather than popBackStack, on the same controller navigateBack would
        // choose.
        backController?.navigateUp()
    }

    // Store selection

    override fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    override fun showStoreList(storeList: StoreList) {
        // While paused, the store list is dropped rather than queued: this router keeps no copy to
        // replay after paused is cleared.
        if (!paused) navigate(R.id.select_store_fragment, bundleOf("stores" to storeList))
    }

    /** A store that asks to confirm the location: its QR code, scanned to start the shop there. */
    override fun showConfirmLocation() {
        if (!paused) navigate(R.id.qrCodeGuideFragment, bundleOf("startShopMode" to true))
    }

    override fun resumeShopping() {
        if (!paused) navigate(R.id.basketFragment)
    }

    // Settings

    override fun showPromoBanner(menu: Serializable) =
        navigate(R.id.settingsFragment, bundleOf("menuTitle" to (menu as SettingsMenu).title))

    /**
     * The settings pages go by destination id, not by member name. This one opens the change-name
     * page, and the members below open the Nectar, email, password, receipts, find-store,
     * preferences and contact pages.
     */
    override fun showSearch() = navigate(R.id.change_name_fragment)

    override fun showScanner() = navigate(R.id.change_nectar_fragment)

    /**
     * Unlike showLogin(sessionExpired) above, which opens the log-in screen, this overload opens
     * the change-email page.
     */
    override fun showLogin() = navigate(R.id.change_email_fragment)

    override fun hideProgress() = navigate(R.id.change_password_fragment)

    override fun showLinks() = navigate(R.id.your_receipts_fragment)

    override fun refreshScreen() = navigate(R.id.find_store_fragment)

    override fun showHelp() = navigate(R.id.preferences_fragment)

    override fun clearBackStack() = navigate(R.id.contact_us_fragment)

    override fun showConfirmDialog(url: String, title: String) =
        navigate(R.id.settingsWebViewFragment, bundleOf("url" to url, "title" to title))

    override fun showToast(url: String, title: String) = showConfirmDialog(url, title)

    // Shop

    override fun showStoreClosed(storeId: String, storeName: String, storeLaunched: Boolean) = navigate(
        R.id.jalsaTraFragment,
        bundleOf("storeId" to storeId, "storeName" to storeName, "storeLaunched" to storeLaunched)
    )

    /** A hybrid store on mobile data: the connectivity tip (store Wi-Fi or mobile data). */
    override fun showNectarScreen() = navigate(R.id.connectivity_tip_dialog_fragment)

    override fun showTrolley() = navigate(R.id.google_pay_tips_fragment)

    override fun showSplash() = navigate(R.id.basketFragment)

    /**
     * Gives the same result as navigateToMitaNexRequired(false); navigateToColleagueCheck also
     * comes here.
     */
    override fun showCoupons() = navigate(R.id.mitaNexRequiredFragment, bundleOf("showFirstTimeQRCode" to false))

    override fun showMenu() = navigate(R.id.paymentFragment)

    // Checkout and leaving the store

    /** Pay at the till: the till's QR code. */
    override fun navigateToNextScreen() = navigate(R.id.qrCodeGuideFragment, bundleOf("startShopMode" to false))

    override fun navigateToMobilePay() = navigate(R.id.paymentFragment)

    override fun navigateToTill() = navigateToNextScreen()

    override fun navigateToColleagueCheck() = showCoupons()

    override fun navigateToRescan() = navigate(R.id.rescanTutorialFragment)

    override fun navigateToTaggedItems() = navigate(R.id.detag_fragment)

    /** The exit QR code. */
    override fun navigateToConfirmLocation() = navigate(R.id.scan_to_exit_fragment)

    /** Stores that need no exit QR code. */
    override fun navigateToStoreSelection() = navigate(R.id.leave_store_fragment)

    /** The exit QR code was read (or could not be): on to leaving the store. */
    override fun finishScan() = navigate(R.id.leave_store_fragment)

    override fun navigateToAllDone() = navigate(R.id.all_done_fragment)

    override fun navigateToReceipt() = navigate(R.id.receipt_fragment)

    override fun popToRoot() {
        // Always runs on the activity's controller, popping down to the graph's start destination
        // and keeping it, whatever a tab shows. If that destination is not on the stack,
        // popBackStack returns false and nothing moves.
        navController?.let { it.popBackStack(it.graph.startDestinationId, false) }
    }

    // Loyalty card and offers

    /**
     * The scanner takes the place of the add-card screen, which only asks for the camera; back
     * from the scanner does not open the scanner again.
     */
    override fun openScanNectarCard() {
        // Calls the controller directly rather than navigate, so it always lands on the activity's
        // stack and does nothing without a nav host.
        navController?.navigate(
            R.id.scanNectarFragment, null, NavOptions.Builder().setPopUpTo(R.id.addNectarFragment, true).build()
        )
    }

    override fun navigateToNectarCard(nectarCard: String, isNectarCardFlow: Boolean) = navigate(
        R.id.addManualNectarCardFragment,
        bundleOf("nectarCard" to nectarCard, "showTermsAndConditions" to isNectarCardFlow)
    )

    override fun navigateToManualEntry() = navigateToNectarCard("", false)

    override fun openNectarInfo() = navigate(R.id.nectar_info_fragment)

    /**
     * MyidInfoPresenter.openUrl ends here, so its links open in this terms page with the given
     * title.
     */
    override fun openWebPage(url: String, title: String) =
        navigate(R.id.nectarOfferTermConditionFragment, bundleOf("url" to url, "title" to title))

    // Account

    override fun openOnboarding() = navigate(R.id.onboarding_fragment)

    override fun navigateToForgotPassword() = navigate(R.id.reset_password_fragment)

    /** The email is kept in CheckoutPaymentState: back to the log-in screen, which prefills it. */
    override fun navigateToEmailSent() {
        val controller = navController ?: return
        // popBackStack to login_fragment keeps that screen and drops everything above it. The
        // log-in screen opens fresh through navigate only when it is not on the activity's stack,
        // and without a nav host the early return skips both.
        if (!controller.popBackStack(R.id.login_fragment, false)) navigate(R.id.login_fragment)
    }

    override fun navigateToDraviTia(requiresPasswordReset: Boolean, password: String) = navigate(
        R.id.dravitia_setup_fragment,
        bundleOf("requiresPasswordReset" to requiresPasswordReset, "password" to password), clearBackStack = true
    )

    /** It has no screen of its own: the start-up screen routes the signed-in user on. */
    override fun navigateToMigrationComplete() = setRefreshing(false)

    override fun navigateToHome() = setRefreshing(false)

    override fun openOtpScreen(firstName: String, lastName: String, email: String, password: String) = navigate(
        R.id.otp_validation_fragment,
        bundleOf("firstName" to firstName, "lastName" to lastName, "email" to email, "password" to password)
    )

    /** A new session starts on the basket tab, with store selection running. */
    override fun onUserLoggedIn() {
        // Changes state only and opens no screen: whatever navigates next finds store selection
        // unpaused and currentTab on Basket.
        paused = false
        currentTab = OpenTab.Basket
    }

    override fun openPostSignUpScreen() = setRefreshing(false)

    override fun openContactUs() = navigate(R.id.contact_us_fragment)

    /**
     * The generated BasketFragmentDirections are used only for their argument bundle; navigation
     * goes by destination id, so any options on those actions are not applied.
     */
    override fun openQuantityControl(data: com.alnolia.ssa.presentation.models.QuantityControlData) = navigate(
        R.id.quantityControlDialogFragment, app.basket.BasketFragmentDirections.toQuantityControlDialog(data).arguments
    )

    override fun openScanToDelete(item: com.alnolia.ssa.domain.models.ProductItem) = navigate(
        R.id.scanToDeleteDialogFragment, app.basket.BasketFragmentDirections.toDeleteItemDialog(item).arguments
    )

    override fun openRestrictedItem(productDescription: String, productQuantity: String, imageUrl: String) = navigate(
        R.id.restrictedItemDialogFragment,
        app.basket.BasketFragmentDirections.toRestrictedItemDialog(productDescription, productQuantity, imageUrl).arguments
    )

    override fun navigateToCantFindTillQRCode(startShopMode: Boolean) =
        navigate(R.id.cantFindTillQRCodeFragment, bundleOf("startShopMode" to startShopMode))

    override fun navigateToMitaNexRequired(showFirstTimeQRCode: Boolean) =
        navigate(R.id.mitaNexRequiredFragment, bundleOf("showFirstTimeQRCode" to showFirstTimeQRCode))

    // Receipts and the shopping list

    override fun showReceiptDetail(shopId: Int) = navigate(R.id.receiptDetailFragment, bundleOf("shopId" to shopId))

    override fun showDeleteAllDialog() = navigate(R.id.dialog_delete_all)

    override fun showVerifyEmail(updatedEmail: String) =
        navigate(R.id.verify_email_fragment, bundleOf("updatedEmail" to updatedEmail))
}
