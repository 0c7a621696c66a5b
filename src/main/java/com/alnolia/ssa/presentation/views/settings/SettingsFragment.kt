/*
 * Shows a settings menu chosen from the navigation argument or from the basket state, and turns
 * each tapped item into analytics tracking, a confirmation dialog or a navigation call.
 * onViewCreated attaches the presenter, routes back presses and builds the list adapter. onResume
 * then resolves the menu and passes it to showMenu, so the adapter has to exist by then for items
 * to appear. Cancelling a shop and logging out start coroutines on a Main-dispatcher scope, and
 * loadJob holds the latest one so onDestroyView can cancel it. currentMenu, written by showMenu,
 * is read later by navigateBack.
 */
package com.alnolia.ssa.presentation.views.settings

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.navigation.fragment.navArgs
import app.api.AnalyticsService
import app.base.BackPressCallback
import app.layout2.FontScaleProvider
import app.api.AccountDestination
import app.api.ErrorType
import app.api.SettingsEvent
import app.api.ShopApiService
import app.api.ShopEvent
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import app.basket.items.ShoppingManager
import app.checkout.CheckoutPaymentState
import app.consent.OneTrustConsentService
import app.dialog.DialogButtonConfig
import app.navigation.HomeView
import app.common.IsOneTrustBannerEnabledUseCase
import app.result.Result
import app.util.SdkVersionChecker
import app.settings.ui.SettingsFragmentArgs
import app.settings.ui.SettingsMenuAdapter
import app.settings.ui.SettingsPresenter
import app.settings.ui.SettingsView
import app.util.ErrorMapper
import com.alnolia.ssa.R
import app.binding.SpinnerToolbarListBinding as FragmentSettingsBinding
import com.alnolia.ssa.domain.models.DataError
import com.alnolia.ssa.domain.models.isInvalidQRCode
import com.alnolia.ssa.domain.models.isItemNotFound
import com.alnolia.ssa.presentation.models.SettingsMenu
import com.alnolia.ssa.presentation.models.AccountMenuItem as SettingsMenuItem
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Implements SettingsView so that the presenter attached in onViewCreated has this fragment as its
 * view.
 */
class SettingsFragment : ViewBindingFragment<FragmentSettingsBinding>(FragmentSettingsBinding::inflate), SettingsView {

    @Inject lateinit var shoppingState: CheckoutPaymentState
    @Inject lateinit var shoppingManager: ShoppingManager
    @Inject lateinit var appConfigService: FontScaleProvider
    @Inject lateinit var sdkVersionChecker: SdkVersionChecker
    @Inject lateinit var viewModelFactory: ShopApiService
    @Inject lateinit var presenter: SettingsPresenter
    @Inject lateinit var isOneTrustBannerEnabledUseCase: IsOneTrustBannerEnabledUseCase
    @Inject lateinit var oneTrustConsentService: OneTrustConsentService
    @Inject lateinit var analyticsService: AnalyticsService

    /**
     * Stays null if no context was available in onViewCreated; showMenu uses a safe call, so its
     * items are then never set.
     */
    private var menuAdapter: SettingsMenuAdapter? = null
    /**
     * Only the most recent launch is kept, so a second launch replaces the reference and
     * onDestroyView cancels only the newer job.
     */
    private var loadJob: Job? = null
    /**
     * Selects which branch navigateBack takes.
     */
    private var isRefreshPending = false
    /**
     * Null until the first showMenu, which runs from onResume.
     */
    private var currentMenu: SettingsMenu? = null

    override fun inject() {
        viewInjector?.inject(this)
    }

    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.White

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attachView(this)
        // The hardware back press and the toolbar icon both go to navigateBack; this callback is
        // tied to viewLifecycleOwner, so it is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback { navigateBack() })

        binding.toolbar.setOnIconClickListener {
            navigateBack()
        }

        context?.let {
            // The click delegate casts each item to SettingsMenuItem, so an item of another type
            // would throw ClassCastException here.
            menuAdapter = SettingsMenuAdapter(
                context = it,
                clickDelegate = { item -> handleMenuItemSelected(item as SettingsMenuItem) }
            )
            binding.list.adapter = menuAdapter
        }

        binding.statusText.text = "v3.73.0"
    }

    /**
     * AccountDetails and Legal open submenus through navigateToMenu, while every other listed item
     * runs its own handler; items not listed reach else and do nothing.
     */
    fun handleMenuItemSelected(item: SettingsMenuItem) {
        when (item) {
            SettingsMenuItem.AccountDetails -> navigateToMenu(SettingsMenu.Account)
            SettingsMenuItem.Name -> openName()
            SettingsMenuItem.Nectar -> openNectar()
            SettingsMenuItem.Email -> openEmail()
            SettingsMenuItem.Password -> openChangePassword()
            SettingsMenuItem.YourReceipts -> openYourReceipts()
            SettingsMenuItem.DeleteAccount -> showDeleteAccountDialog()
            SettingsMenuItem.FindAStore -> openFindAStore()
            SettingsMenuItem.Preferences -> openPreferences()
            SettingsMenuItem.Legal -> navigateToMenu(SettingsMenu.Legal)
            // These three items share one handler, which picks both the link and the analytics
            // event from the item.
            SettingsMenuItem.LegalTerms,
            SettingsMenuItem.LegalPrivacy,
            SettingsMenuItem.LegalAccessibility -> openLegalLink(item)
            SettingsMenuItem.ContactUs -> openContactUs()
            SettingsMenuItem.ManageConsent -> openConsentManager()
            SettingsMenuItem.Logout -> showLogoutDialog()
            SettingsMenuItem.CancelShop -> showCancelShopDialog()
            else -> {}
        }
    }

    /**
     * A non-blank menuTitle wins and is matched against each menu's title, with unknown titles
     * falling back to Settings. For a blank title, basket id 5 gives SettingsShopInProgress, and
     * basket id 0 or below gives Settings.
     */
    private fun resolveCurrentMenu(): SettingsMenu {
        val menuTitle = navArgs.menuTitle
        return if (menuTitle.isNotBlank())
            when (menuTitle) {
                SettingsMenu.Settings.title -> SettingsMenu.Settings
                SettingsMenu.SettingsShopInProgress.title -> SettingsMenu.SettingsShopInProgress
                SettingsMenu.Account.title -> SettingsMenu.Account
                SettingsMenu.Legal.title -> SettingsMenu.Legal
                else -> SettingsMenu.Settings
            }
        else if (shoppingState.getBasketId() > 0)
            SettingsMenu.SettingsShopInProgress
        else
            SettingsMenu.Settings
    }

    /**
     * Hands the submenu to navigationService.showPromoBanner; this fragment does not swap its own
     * list here.
     */
    private fun navigateToMenu(menu: SettingsMenu) {
        navigationService.showPromoBanner(menu)
    }

    private fun showCancelShopDialog() {
        // Tracked as soon as the dialog opens, before the user chooses anything.
        analyticsService.track(ShopEvent.CancelShop)
        // The positive-button flag goes straight to cancelShop, which does nothing when it is
        // false.
        scannerView.showDialog(
            title = "Cancel shop",
            message = "Are you sure you want to cancel your shop? All items will be removed from your basket and you’ll need to place them back on the shelves.",
            buttons = DialogButtonConfig.pair("KEEP SHOPPING", "CANCEL SHOP")
        ) { _, positiveClicked ->
            cancelShop(positiveClicked)
        }
    }

    private fun showLogoutDialog() {
        scannerView.showDialog(
            title = "Log out",
            message = "Are you sure you want to log out?",
            buttons = DialogButtonConfig.pair("Cancel", "Log out")
        ) { _, positiveClicked ->
            if (positiveClicked) {
                // Launches its coroutine without waiting for it, so logout tracking and navigation
                // go ahead while the basket is being cleared.
                clearShoppingList()
                analyticsService.onLogoutUser()
                navigationService.logout(false)
            }
        }
    }

    private fun showDeleteAccountDialog() {
        scannerView.showDialog(
            title = "Delete account?",
            message = "If you delete your account, this will also delete all the shopping data attached to this account.",
            buttons = DialogButtonConfig.pair("KEEP ACCOUNT", "DELETE ACCOUNT")
        ) { _, positiveClicked ->
            if (positiveClicked) {
                // Runs only after the DELETE ACCOUNT button; the deletion itself is left to the
                // presenter.
                presenter.deleteAccount()
            }
        }
    }

    /**
     * Only a Timeout gets two buttons, and its primary button opens the system wireless settings.
     * For analytics, a Timeout is tracked as Timeout, an ApiProblem meaning item-not-found or
     * invalid QR code is not tracked, and everything else is tracked as Generic.
     */
    fun showDataError(dataError: DataError) {
        val hasRetry = dataError is DataError.Timeout
        val buttons = if (hasRetry)
            DialogButtonConfig.named("Settings", "OK")
        else
            DialogButtonConfig.single("OK")

        scannerView.showDialog(
            title = ErrorMapper.title(dataError),
            message = ErrorMapper.message(dataError, requireContext()),
            buttons = buttons
        ) { primaryClicked, _ ->
            if (hasRetry && primaryClicked)
                startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }

        if (hasRetry)
            analyticsService.trackError(ErrorType.Timeout)
        else if (dataError is DataError.ApiProblem &&
            (dataError.isItemNotFound() || dataError.isInvalidQRCode())
        ) {
            // DO NOTHING
        } else
            analyticsService.trackError(ErrorType.Generic)
    }

    /**
     * Shows the spinner, then awaits shoppingManager.deleteBasket and hides the spinner whatever
     * the outcome. Success calls showWishlist, Unauthorized shows a message, and any other failure
     * goes to showDataError.
     */
    fun loadShoppingData() {
        showLoading()
        // This scope is not tied to the fragment lifecycle; only the loadJob cancel in
        // onDestroyView stops it.
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            val result = shoppingManager.deleteBasket()
            hideLoading()
            when (result) {
                is Result.Success -> navigationService.showWishlist()
                is Result.Failure -> when (val exception = result.error) {
                    is DataError.Unauthorized -> scannerView.showMessage(getString(R.string.unauthorised_request))
                    else -> showDataError(exception)
                }
            }
        }
    }

    private fun clearShoppingList() {
        // A basket id of 0 or below returns before anything is launched.
        if (shoppingState.getBasketId() <= 0) return
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            shoppingManager.clearBasket()
        }
    }

    /**
     * All three checks must pass. For example, storeId "12" with basketId 7 and a positive click
     * starts loadShoppingData, while storeId "0" or basketId 0 does nothing.
     */
    fun cancelShop(cancelShopping: Boolean) {
        val storeId = shoppingState.getStoreId()
        val basketId = shoppingState.getBasketId()
        if (cancelShopping && storeId != "0" && basketId != 0) {
            loadShoppingData()
        }
    }

    private fun openName() {
        analyticsService.track(AccountDestination.NameChange)
        navigationService.showSearch()
    }

    private fun openNectar() {
        analyticsService.track(AccountDestination.NectarChange)
        navigationService.showScanner()
    }

    private fun openEmail() {
        analyticsService.track(AccountDestination.EmailChange)
        navigationService.showLogin()
    }

    private fun openChangePassword() {
        analyticsService.track(AccountDestination.PasswordChange)
        navigationService.hideProgress()
    }

    private fun openYourReceipts() {
        navigationService.showLinks()
    }

    private fun openFindAStore() {
        navigationService.refreshScreen()
    }

    private fun openConsentManager() {
        oneTrustConsentService.showPreferenceCenter(requireActivity())
    }

    private fun openPreferences() {
        analyticsService.onPreferencesEvent(SettingsEvent.Tapped)
        navigationService.showHelp()
    }

    private fun openContactUs() {
        analyticsService.track(AccountDestination.ContactUs)
        navigationService.clearBackStack()
    }

    /**
     * Items other than the three legal ones get a null link and no tracking, so nothing is shown
     * for them.
     */
    private fun openLegalLink(item: SettingsMenuItem) {
        val link = when (item) {
            SettingsMenuItem.LegalTerms -> "https://help.alnolia.co.uk/help/terms-and-conditions/smart-shop-terms"
            SettingsMenuItem.LegalPrivacy -> "https://privacy-hub.alnolia.co.uk/"
            SettingsMenuItem.LegalAccessibility -> "https://help.alnolia.co.uk/help/website/compliance"
            else -> null
        }

        when (item) {
            SettingsMenuItem.LegalTerms -> analyticsService.track(AccountDestination.TermsAndConditionsScreen)
            SettingsMenuItem.LegalPrivacy -> analyticsService.track(AccountDestination.PrivacyPolicyScreen)
            SettingsMenuItem.LegalAccessibility -> analyticsService.track(AccountDestination.AccessibilityScreen)
            else -> {}
        }

        // The chosen link is passed together with the item's text.
        if (link != null) navigationService.showConfirmDialog(link, item.text)
    }

    /**
     * When isRefreshPending is true, showDeals is called once, and once more if the current menu
     * is top level; otherwise it is called once.
     */
    override fun navigateBack() {
        if (isRefreshPending) {
            navigationService.showDeals()
            currentMenu?.let { if (it.isTopLevel) navigationService.showDeals() }
        } else {
            navigationService.showDeals()
        }
    }

    /**
     * presenter.onAccountDeleted runs only if the OK callback reports a click.
     */
    override fun showAccountDeleted() {
        scannerView.showDialog(
            title = "Account deleted",
            message = "Your account has been deleted and you have been logged out of SmartShop.\n\nIf you have a My ID account and you want to delete it, you’ll have to visit the Help Centre on the Sainsbury’s website.",
            buttons = DialogButtonConfig.single("OK")
        ) { okClicked, _ ->
            if (okClicked) {
                presenter.onAccountDeleted()
            }
        }
    }

    /**
     * Read lazily from the fragment arguments; the first read happens in resolveCurrentMenu during
     * onResume.
     */
    private val navArgs: SettingsFragmentArgs by navArgs()

    /**
     * Turns off the toolbar icon while the spinner shows; the hardware back callback stays
     * registered.
     */
    fun showLoading() {
        binding.toolbar.iconEnabled = false
        binding.spinnerCover.show(getString(R.string.spin_cover_loading))
    }

    fun hideLoading() {
        binding.spinnerCover.hide()
        binding.toolbar.iconEnabled = true
    }

    /**
     * Top-level menus get the close icon, and other menus keep whatever icon the toolbar already
     * has. The tooltip is set only when sdkVersionChecker.isSupported returns true.
     */
    fun showMenu(menu: SettingsMenu) {
        currentMenu = menu
        if (menu.isTopLevel)
            binding.toolbar.iconSrc = R.drawable.ic_close

        binding.toolbar.title = menu.title
        if (sdkVersionChecker.isSupported())
            binding.toolbar.tooltipText = menu.title

        // ManageConsent is kept only when the OneTrust banner use case returns true. Groups left
        // empty are then dropped, so a group holding only ManageConsent disappears when the banner
        // is off.
        val groups = menu.items.map { group ->
            group.filter { item ->
                item != SettingsMenuItem.ManageConsent ||
                        isOneTrustBannerEnabledUseCase()
            }
        }.filter { it.isNotEmpty() }

        menuAdapter?.setItems(groups)
    }

    override fun onResume() {
        super.onResume()
        // The menu is resolved again on every resume, so with a blank title a basket id that
        // changed while the fragment was away picks the matching menu.
        showMenu(resolveCurrentMenu())
    }

    override fun onDestroyView() {
        // Cancelled before the view goes away, so a pending deleteBasket continuation does not go
        // on to hideLoading or navigation.
        loadJob?.cancel()
        super.onDestroyView()
    }
}
