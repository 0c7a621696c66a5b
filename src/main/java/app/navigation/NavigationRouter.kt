package app.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.alnolia.ssa.R
import com.alnolia.ssa.domain.models.StoreList
import com.alnolia.ssa.presentation.models.Destination
import com.alnolia.ssa.presentation.views.bottomNavigation.OpenTab
import java.io.Serializable

/**
 * Drives the activity's NavController (through its ScannerListener) to the destinations of the
 * navigation graphs. Calls made before the activity registers, or while it has no nav host, do
 * nothing.
 */
class NavigationRouter : HomeView {

    private var scannerListener: ScannerListener? = null
    private var paused = false

    override var currentTab: OpenTab = OpenTab.Basket
        private set

    private val navController: NavController?
        get() = scannerListener?.getNavController()

    override fun setScannerListener(scannerListener: ScannerListener) {
        this.scannerListener = scannerListener
    }

    private fun navigate(destination: Int, args: Bundle? = null, clearBackStack: Boolean = false) {
        val controller = navController ?: return
        val options = if (clearBackStack) {
            NavOptions.Builder().setPopUpTo(controller.graph.id, true).build()
        } else null
        controller.navigate(destination, args, options)
    }

    // Start-up routing and the session

    override fun showLogin(sessionExpired: Boolean) = navigate(R.id.login_fragment, clearBackStack = sessionExpired)

    override fun openLauncher() = navigate(R.id.launcher_fragment, clearBackStack = true)

    override fun openAddNectarCard(showTermsAndConditions: Boolean, clearBackStack: Boolean) = navigate(
        R.id.addNectarFragment, bundleOf("showTermsAndConditions" to showTermsAndConditions), clearBackStack
    )

    override fun openShopIntroduction() = navigate(R.id.shopIntroductionFragment, clearBackStack = true)

    override fun openDraviTia() = navigate(R.id.dravitia_login_fragment, clearBackStack = true)

    override fun openStartShopping() {
        paused = false
        selectTab(OpenTab.Basket)
    }

    override fun setRefreshing(keepBackStack: Boolean) = navigate(R.id.startupFragment, clearBackStack = !keepBackStack)

    override fun showWishlist() = setRefreshing(false)

    override fun openRegistration(fromAppLink: Boolean) =
        navigate(R.id.create_account_fragment, bundleOf("fromAppLink" to fromAppLink))

    override fun navigateToLoginActivity() = openRegistration(false)

    override fun closeLoginDialog(animate: Boolean) {
        val options = NavOptions.Builder().apply {
            if (!animate) setEnterAnim(0).setExitAnim(0).setPopEnterAnim(0).setPopExitAnim(0)
        }.build()
        navController?.navigate(R.id.login_fragment, null, options)
    }

    // Tabs

    override fun selectTab(tab: OpenTab) {
        if (tab != OpenTab.None) currentTab = tab
        navigate(R.id.bottom_navigation_fragment, clearBackStack = true)
    }

    override fun navigateTo(destination: Destination) = when (destination) {
        Destination.Account -> navigate(R.id.settingsFragment)
    }

    override fun openScanner(scannerControl: ScannerControl) =
        scannerControl.navController().navigate(R.id.qrCodeGuideFragment, bundleOf("startShopMode" to true))

    // Back

    override fun navigateBack() {
        navController?.popBackStack()
    }

    override fun goBack() = navigateBack()

    override fun showDeals() {
        navController?.navigateUp()
    }

    // Store selection

    override fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    override fun showStoreList(storeList: StoreList) {
        if (!paused) navigate(R.id.select_store_fragment, bundleOf("storeList" to storeList))
    }

    override fun showConfirmLocation() {
        if (!paused) navigate(R.id.find_store_fragment)
    }

    override fun resumeShopping() {
        if (!paused) navigate(R.id.basketFragment)
    }

    // Settings

    override fun showPromoBanner(menu: Serializable) = navigate(R.id.settingsFragment, bundleOf("menu" to menu))

    override fun showSearch() = navigate(R.id.change_name_fragment)

    override fun showScanner() = navigate(R.id.change_nectar_fragment)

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

    override fun showNectarScreen() = selectTab(OpenTab.Nectar)

    override fun showTrolley() = navigate(R.id.google_pay_tips_fragment)

    override fun showSplash() = navigate(R.id.basketFragment)

    override fun showCoupons() = navigate(R.id.mitaNexRequiredFragment, bundleOf("showFirstTimeQRCode" to false))

    override fun showMenu() = navigate(R.id.paymentFragment)
}
