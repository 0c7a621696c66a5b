/*
 * Contract that presenters use to move between screens. NavigationRouter implements it and decides
 * which controller runs each call. Besides navigation, it carries two values the router keeps:
 * currentTab, and the paused flag set through setPaused, which openStartShopping and
 * onUserLoggedIn clear.
 */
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
    var currentTab: OpenTab

    /**
     * Sign in again; sessionExpired also drops the screens behind it.
     */
    fun showLogin(sessionExpired: Boolean)
    /**
     * Clears the whole stack and opens the launcher; GooglePayTipsPresenter.close calls it right
     * after logging out.
     */
    fun openLauncher()
    fun openAddNectarCard(showTermsAndConditions: Boolean, clearBackStack: Boolean)
    fun openShopIntroduction()
    fun openDraviTia()
    fun openDraviTiaLogin(type: com.alnolia.ssa.presentation.views.draviTia.login.DraviTiaType, oldPassword: String)
    /**
     * Also clears the paused flag before opening the basket tab.
     */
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
    /**
     * Pops the selected tab's top screen while that tab holds more than one screen, and otherwise
     * pops the activity's.
     */
    fun navigateBack()

    /** Checkout and leaving the store (payment, colleague check, tagged items, exit QR, receipt). */
    fun navigateToNextScreen()
    fun navigateToMobilePay()
    /**
     * In NavigationRouter this is the same call as navigateToNextScreen.
     */
    fun navigateToTill()
    fun navigateToColleagueCheck()
    fun navigateToRescan()
    fun navigateToTaggedItems()
    fun navigateToConfirmLocation()
    fun navigateToStoreSelection()
    fun finishScan()
    fun navigateToAllDone()
    fun navigateToReceipt()
    /** Back to the first screen of the graph, dropping the screens above it. */
    fun popToRoot()

    /** Loyalty card: scan it, enter it (prefilled with a scanned number), how to get one; offer terms. */
    fun openScanNectarCard()
    fun navigateToNectarCard(nectarCard: String, isNectarCardFlow: Boolean)
    fun navigateToManualEntry()
    fun openNectarInfo()
    fun openWebPage(url: String, title: String)

    /** Account: welcome, onboarding, log in, forgotten password, sign up with its one-time code. */
    fun goBack()
    fun openOnboarding()
    fun openRegistration(fromAppLink: Boolean)
    fun navigateToForgotPassword()
    /**
     * Returns to a log-in screen already on the stack, or opens a new one when there is none.
     */
    fun navigateToEmailSent()
    /**
     * Clears the stack, as openDraviTia does, but also passes the reset flag and the password.
     */
    fun navigateToDraviTia(requiresPasswordReset: Boolean, password: String)
    fun navigateToMigrationComplete()
    /**
     * Leaves the start-up screen alone on the stack, as navigateToMigrationComplete and
     * openPostSignUpScreen also do.
     */
    fun navigateToHome()
    fun openOtpScreen(firstName: String, lastName: String, email: String, password: String)
    /**
     * Resets state only and opens no screen.
     */
    fun onUserLoggedIn()
    fun openPostSignUpScreen()
    fun openContactUs()
    /** Basket dialogs: change a line's quantity, scan an item to delete it, a restricted item taken back. */
    fun openQuantityControl(data: com.alnolia.ssa.presentation.models.QuantityControlData)
    fun openScanToDelete(item: com.alnolia.ssa.domain.models.ProductItem)
    fun openRestrictedItem(productDescription: String, productQuantity: String, imageUrl: String)

    /** Start-shop and till QR codes: the help screen and the colleague check. */
    fun navigateToCantFindTillQRCode(startShopMode: Boolean)
    fun navigateToMitaNexRequired(showFirstTimeQRCode: Boolean)

    /** Receipt history and the shopping list: one receipt's detail, the delete-all dialog. */
    fun showReceiptDetail(shopId: Int)
    fun showDeleteAllDialog()

    /** After an email change: the screen that asks the user to verify the new address. */
    fun showVerifyEmail(updatedEmail: String)
}
