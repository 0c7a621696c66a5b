/*
 * Drives the basket screen: it shows the basket list, switches between a basket mode and a
 * barcode-scanning mode, and turns presenter callbacks into messages, dialogs, popups and a
 * Compose popover. User input such as FAB clicks, item taps and scans from the add and remove
 * barcode components goes to BasketPresenter, which answers through the BasketView2 and
 * BasketScreenCallbacks overrides. viewMode and actionMode are shared state: setViewMode redraws
 * the views from them, and actionMode chooses which of the two barcode components is shown,
 * started and notified. The presenter is attached in onViewCreated before any other setup, and
 * shoppingState holds the basket that scans and the age banner read.
 */
package com.alnolia.ssa.presentation.views.basket

import app.base.BasketScreenCallbacks
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import app.basket.BasketListener
import app.basket.BasketDataSource
import app.basket.BasketPresenter
import app.basket.BasketView2
import app.dialog.DialogButtonConfig
import app.binding.BasketScreenBinding
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import app.interaction.Overlay
import com.alnolia.ssa.R
import com.alnolia.ssa.domain.models.Basket
import com.alnolia.ssa.domain.models.DataError
import com.alnolia.ssa.domain.models.ProductItem
import com.alnolia.ssa.presentation.views.shared.JSFab
import com.alnolia.ssa.presentation.views.shared.SpinnerCoverView
import com.alnolia.ssa.presentation.views.startShopping.StartShoppingFragment.OnInteractionUIListener
import java.util.HashMap
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import app.checkout.CheckoutPaymentState
import app.notification.PopoverState
import app.notification.PopoverType
import app.notification.PopoverVariant
import app.notification.NotificationComponent
import app.util.getErrorHint
import app.navigation.ActionListener
import app.navigation.CameraScanner
import app.quantitycontrol.QuantityControlView

internal class BasketFragment : ViewBindingFragment<BasketScreenBinding>(BasketBindingInflater),
    BasketView2,
    BasketScreenCallbacks {

    /**
     * Must be assigned before onViewCreated, which attaches this fragment to it; its jobs are
     * cancelled in onDestroyView.
     */
    lateinit var presenter: BasketPresenter

    /**
     * Handles remove requests and basket changes coming from the [BasketView]
     */
    private val basketViewListener = object : BasketView.BasketViewDelegate {
        // Builds singular or plural wording from the item quantity, e.g. quantity 1 gives "Remove
        // item" and "this item", while 3 gives "Remove items" and "these items". The FAB is hidden
        // while the dialog is open; confirming hands the item to presenter.onItemLongClick and
        // leaves the FAB hidden, while backing out shows it again.
        override fun onItemClicked(item: ProductItem) {
            val desc = if (item.quantity == 1) "item" else "items"
            val quant = if (item.quantity == 1) "this" else "these"

            binding.fab.hide()

            scannerView.showDialog(
                "Remove $desc",
                "Are you sure you want to remove $quant $desc from your shopping?\n",
                DialogButtonConfig.twoButtons("Back", "Remove $desc")
            ) { quit: Boolean, yes: Boolean ->
                if (yes) {
                    presenter.onItemLongClick(item)
                } else {
                    binding.fab.show()
                }
            }
        }

        // Keeps shoppingState in step with what the list shows.
        override fun onBasketChanged(basket: Basket) {
            this@BasketFragment.shoppingState.setBasket(basket)
        }
    }

    /**
     * Written by onBasketChanged and onBasketUpdated, and read by processScan and
     * updateAgeRestrictedBanner.
     */
    lateinit var shoppingState: CheckoutPaymentState

    /**
     * Its onConfirm is called when a scan is accepted and when onItemAdded is asked to vibrate.
     */
    lateinit var vibrationService: ActionListener

    /**
     * The item in the basket that the remove scanner refers to
     */
    private var pendingItem: ProductItem? = null

    /**
     * Handle mode of view
     */
    enum class ViewMode {
        Basket,
        BarcodeScanner
    }

    override fun getStatusBarStyle(): StatusBarStyle {
        return StatusBarStyle.White
    }

    /**
     * viewInjector is nullable; when it is null nothing is injected and the lateinit fields stay
     * unassigned.
     */
    override fun inject() {
        viewInjector?.inject(this)
    }

    /**
     * Selects which barcode component is shown, started and notified: Add routes scans to
     * processScan and Remove routes them to processProductScan.
     */
    private enum class ActionMode {
        Add,
        Remove
    }

    /**
     * Holds the popup most recently built by showTopPopup or showBottomPopup; each of those calls
     * replaces it.
     */
    private var popup: Popup? = null

    /**
     * Set through setListening, which the add component's setLoading callback drives;
     * restartScannerIfListening only restarts scanning while this is true.
     */
    private var isListening: Boolean = false

    /**
     * State of barcode scanner (@see updateViews)
     */
    private var actionMode = ActionMode.Add

    /**
     * Current view mode
     *
     * @see updateViews
     */
    private var viewMode = ViewMode.Basket

    /**
     * Basket mode shows the list, hides the barcode component of the current action mode, sets the
     * barcode FAB icon, and only then resets actionMode to Add, so a visible remove component is
     * hidden before the mode switches back. Scanner mode keeps the list visible, shows and raises
     * the current component, sets the close icon, dims the overlay and starts scanning, so
     * actionMode must be chosen before calling it.
     */
    fun setViewMode(newValue: ViewMode) {
        viewMode = newValue
        when (newValue) {
            ViewMode.Basket -> {
                updateViews(
                    true,
                    viewState = JSFab.ViewState.Barcode,
                    showFabButton = true
                )

                setActionMode(false)
            }
            ViewMode.BarcodeScanner -> {
                updateViews(
                    true,
                    true,
                    JSFab.ViewState.Close,
                    true
                )
                binding.overlayView.dim()
                resetActionButtons()
            }
        }
    }

    /**
     * Shows or hides the barcode component for the current action mode
     */
    private fun setBarcodeVisible(isVisible: Boolean) {
        // Reads actionMode, so the action mode must be set before visibility changes; INVISIBLE
        // keeps the component's layout space, and bringToFront puts it above its sibling views.
        val barcodeView: View = when (actionMode) {
            ActionMode.Add -> binding.addBarcodeComponent
            ActionMode.Remove -> binding.removeBarcodeComponent
        }
        barcodeView.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        if (isVisible) {
            barcodeView.bringToFront()
        }
    }

    /**
     * Set our action mode base on whether be want to remove items from basket
     *
     * @param isRemoval Default to 'Add'
     */
    private fun setActionMode(isRemoval: Boolean) {
        actionMode = if (isRemoval) ActionMode.Remove else ActionMode.Add
    }

    /**
     * Starts scanning on the barcode component of the current action mode
     */
    private fun resetActionButtons() {
        // Starts only the component for the current actionMode, then notifies the presenter
        // through onShowBasket.
        when (actionMode) {
            ActionMode.Add -> binding.addBarcodeComponent.startScanning()
            ActionMode.Remove -> binding.removeBarcodeComponent.startScanning()
        }
        presenter.onShowBasket()
    }

    /**
     * Unset flags default to hidden, so each call states the full visibility of the list, the
     * active barcode component and the FAB; a null viewState leaves the FAB icon unchanged.
     */
    private fun updateViews(
        basketViewVisible: Boolean = false,
        barcodeVisible: Boolean = false,
        viewState: JSFab.ViewState?,
        showFabButton: Boolean = false
    ) {
        binding.basketView.visibility = if (basketViewVisible) View.VISIBLE else View.INVISIBLE
        setBarcodeVisible(barcodeVisible)
        if (viewState != null) {
            binding.fab.viewState = viewState
        }
        if (showFabButton) {
            binding.fab.show()
        } else {
            binding.fab.hide()
        }
    }

    /**
     * Show error generic error messages
     */
    override fun showGenericError() {
        // Shows an error popover with the default basket message as its label and a retry hint as
        // its text, for 7 seconds.
        val message = getString(R.string.basket_message_default)
        val description = getString(R.string.error_try_again)

        showPopover(
            type = PopoverType.ERROR,
            variant = PopoverVariant.PRIMARY,
            label = message,
            message = description,
            duration = 7.seconds
        )
    }

    override fun showSnackbarError() {
        scannerView.showLoadingText(getString(R.string.payment_retry_button_label), false)
    }

    /**
     *  Show basic empty-basket messages
     */
    override fun showDefaultMessage() {
        // Relies on the showMessage defaults: an empty text without the grey spinner, with the FAB
        // hidden.
        showMessage()
    }

    /**
     * Compose state read by the NotificationComponent set up in onViewCreated; assigning it
     * recomposes the popover, and the dismiss handler sets it back to null.
     */
    private var popoverState by mutableStateOf<PopoverState?>(null)

    /**
     * Replaces any popover currently held in popoverState with a new one built from these values.
     */
    private fun showPopover(
        type: PopoverType = PopoverType.INFO,
        variant: PopoverVariant = PopoverVariant.PRIMARY,
        label: String? = null,
        message: String,
        duration: Duration = 0.seconds,
        onDismiss: () -> Unit = {}
    ) {
        popoverState = PopoverState(type, variant, duration, label, message, onDismiss)
    }

    /**
     * Sets the visibility of the age-restricted items banner based on the number of age-restricted products in the
     * basket.
     */
    override fun updateAgeRestrictedBanner() {
        // A missing basket counts as 0, which hides the banner; a count of 1 uses the singular
        // text and 2 uses the plural text.
        when (shoppingState.getBasket()?.numOfAgeRestrictedItems() ?: 0) {
            0 -> binding.basketView.binding.ageRestrictedBanner.visibility = View.GONE
            1 -> {
                binding.basketView.binding.ageRestrictedBanner.visibility = View.VISIBLE
                binding.basketView.binding.ageRestrictedBanner.text = getText(R.string.includes_restricted_age_items)
            }

            2 -> {
                binding.basketView.binding.ageRestrictedBanner.visibility = View.VISIBLE
                binding.basketView.binding.ageRestrictedBanner.text =
                    getText(R.string.includes_restricted_age_items_plural)
            }
        }
    }

    fun setErrorMessage(errorMessage: String) {
        scannerView.showMessage(errorMessage)
    }

    /**
     * Show a default message and use grey spinner
     */
    fun showMessage(message: String = "", useGreySpin: Boolean = false) {
        // The FAB is hidden whenever a loading text is shown; onReturnParams, onHidden and the
        // item dialog's back button show it again.
        binding.fab.hide()
        scannerView.showLoadingText(message, useGreySpin)
    }

    override fun showDataError(dataError: DataError) {
        // Only ApiProblem errors get a dialog; its message is the retry text, a new line, then the
        // code, e.g. code 42 gives "(Error 42)".
        if (dataError is DataError.ApiProblem) {
            scannerView.showDialog(
                title = dataError.getErrorHint(),
                message = "${getString(R.string.try_again)}\n(Error ${dataError.code})",
                buttons = DialogButtonConfig.oneButton("OK")
            )
        }
    }

    /**
     * The FAB comes back only in basket mode and only if the view with id spinnerCover is
     * INVISIBLE; the params themselves are not read.
     */
    override fun onReturnParams(returnParams: HashMap<*, *>) {
        if (viewMode == ViewMode.Basket) {
            if (requireView().findViewById<SpinnerCoverView>(R.id.spinnerCover).visibility == View.INVISIBLE) {
                binding.fab.show()
            }
        }
    }

    override fun showTitle() {
        scannerView.showErrorAlertRes(R.string.basket_message_scan_items)
    }

    /**
     * Stores the basket before refreshing the list so later reads of shoppingState see it; the
     * list scrolls to productItem only when one is given.
     */
    override fun onBasketUpdated(basket: Basket, productItem: ProductItem?) {
        shoppingState.setBasket(basket)
        showBasketView()

        if (productItem != null) {
            binding.basketView.scrollToProduct(productItem)
        }
    }

    override fun onLoadingStarted() {
        showMessage(getString(R.string.basket_message_loading))
    }

    /**
     * Payment option is selected by User
     */
    override fun onPaymentOptionSelected(selectedPaymentOptions: CheckoutPaymentState.PaymentMethod) {
        // Both mobile-pay options share the scan-to-pay text and Till uses the processing text;
        // because the when is used as an expression, the compiler requires it to cover every case.
        val message = when (selectedPaymentOptions) {
            CheckoutPaymentState.PaymentMethod.MobilePayAndTillStore -> R.string.payment_scan_to_pay
            CheckoutPaymentState.PaymentMethod.MobilePay -> R.string.payment_scan_to_pay
            CheckoutPaymentState.PaymentMethod.Till -> R.string.payment_processing_payment
        }
        /**
         * Message depends on the payment method chosen
         */
        scannerView.showLoadingText(getString(message), false)
    }

    /**
     * The results from the permission call
     *
     * @param permissionGranted Provides indication whether permission was granted or not
     */
    override fun onCameraPermissionResult(permissionGranted: Boolean) {
        // When permission is granted, scannerView starts location tracking and the presenter gets
        // onDismiss; otherwise only the camera-permission message is shown.
        if (permissionGranted) {
            scannerView.startLocationTracking()
            presenter.onDismiss()

        } else {
            val message = getString(R.string.basket_perms_need_camera_permission)
            scannerView.showMessage(message)
        }
    }

    override fun onHidden() {
        scannerView.hideKeyboard()
        if (viewMode == ViewMode.BarcodeScanner || viewMode == ViewMode.Basket) {
            binding.fab.show()
        }
    }

    override fun onScanFinished() {
        showMessage(getString(R.string.basket_message_checking), true)
    }

    /**
     * Runs presenter.onViewResume first; if the fragment was left in scanner mode, setViewMode is
     * applied again so the active component starts scanning once more.
     */
    override fun onResume() {
        super.onResume()
        presenter.onViewResume(this)

        if (viewMode == ViewMode.BarcodeScanner) {
            setViewMode(ViewMode.BarcodeScanner)
        }
    }

    override fun restartScannerIfListening() {
        /**
         * Set the view mode to barcode Scanner
         */
        if (isListening) {
            // Re-enters scanner mode after 1000 ms on a Handler bound to the calling thread's
            // looper; exceptions thrown by setViewMode are caught and dropped.
            Handler().postDelayed({
                try {
                    setViewMode(ViewMode.BarcodeScanner)
                } catch (secondTry: Exception) {
                }
            }, 1000)
        }
    }

    fun setListening(newState: Boolean) {
        isListening = newState
    }

    override fun showBottomPopup() {
        // Anchored to the bottom and shown above the FAB; dismissing it hides the footer and
        // backdrop through hideBasket(false) and then calls presenter.onDismiss.
        val bottomPopup = Popup.Builder(requireContext()).apply {
            setView(R.layout.popup_removed)
            setWidthRatio(0.9f)
            setMarginLeft(Int.MIN_VALUE)
            setMarginRight(40)
            setMargin(20)
            setAnchor(PopupAnchor.BOTTOM)
            setCornerRadius(0f)
            setBackgroundDrawableResource(R.color.rounded_popup_background)
            setAnimate(PopupAnimation.FADE)
            setDismissDuration(dismissDuration)
        }.build()
        popup = bottomPopup

        popup?.setOnDismissListener {
            hideBasket(false)
            presenter.onDismiss()
        }

        // The footer stays visible while the popup is up; hideBasket sets it back to GONE.
        binding.footerView.visibility = View.VISIBLE
        popup?.showAbove(binding.fab)
    }

    /**
     * Builds the popup overlays
     */
    override fun showTopPopup() {
        val topPopup = Popup.Builder(requireContext()).apply {
            setView(R.layout.popup_added)
            setWidthRatio(0.9f)
            setMarginLeft(Int.MIN_VALUE)
            setMarginRight(40)
            setMargin(20)
            setAnchor(PopupAnchor.TOP)
            setCornerRadius(0f)
            setBackgroundDrawableResource(R.color.rounded_popup_background)
            setAnimate(PopupAnimation.FADE)
            setDismissDuration(dismissDuration)
        }.build()
        popup = topPopup
        // Tapping the popup dismisses it, which runs the dismiss listener below.
        popup?.setOnPopupClickListener {
            popup?.dismiss()
        }

        // hideBasket(true) undoes the backdrop, progress and FAB tint set below, and tells the
        // presenter that this was the basket popup.
        popup?.setOnDismissListener {
            hideBasket(true)
        }

        /**
         * show the basket whilst we are popping up
         */
        binding.basketBackdrop.visibility = View.VISIBLE
        binding.basketView.setProgressVisible(true)
        setFabTint(true)

        // The popup is placed below the first product view, and only if that view exists.
        binding.basketView.firstProductView?.let { popup?.showBelow(it) }
    }

    /**
     * Each camera failure shows its own message through scannerView.showMessage; the view mode is
     * not changed here.
     */
    override fun onCameraUnavailable() {
        val message = getString(R.string.basket_error_camera_unavailable)
        scannerView.showMessage(message)
    }

    override fun onCameraBusy() {
        val msg = getString(R.string.basket_error_camera_busy)
        scannerView.showMessage(msg)
    }

    override fun onCameraFailed() {
        val message = getString(R.string.basket_error_camera_failed)
        scannerView.showMessage(message)
    }

    override fun onPermissionDenied() {
        val message = getString(R.string.basket_perms_denied)
        scannerView.showMessage(message)
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    /**
     * Presenter jobs are cancelled when the view is destroyed, which can happen while the fragment
     * itself stays alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.cancelJobs()
    }

    /**
     *  Toggle the red promotion display of the basket
     */
    override fun onRedPromotionChanged(isRedPromotionEnabled: Boolean) {
        binding.basketView.setRedPromotionEnabled(isRedPromotionEnabled)
    }

    /**
     * Refresh the basket view after a change
     */
    private fun showBasketView() {
        binding.basketView.refreshAfterChange()
    }

    /**
     * Attempts to start barcode scanning.
     */
    override fun onScannerRequested() {
        setViewMode(ViewMode.BarcodeScanner)
    }

    /**
     * Scan a barcode to remove the given item from the basket
     */
    override fun startRemoveScan(item: ProductItem) {
        // actionMode and pendingItem are set before setViewMode, because scanner mode shows and
        // starts the component chosen by actionMode, and processProductScan later reads
        // pendingItem.
        setActionMode(true)
        pendingItem = item
        setViewMode(ViewMode.BarcodeScanner)
    }

    override fun onClearRequested() {
        binding.fab.hide()
        // The dialog's callback ignores both flags and always calls presenter.onSkip; the FAB
        // hidden above is not shown again here.
        scannerView.showDialog(
            getString(R.string.basket_clear_dialog_title),
            "",
            DialogButtonConfig.oneButton(getString(R.string.basket_clear_clear_shopping)),
        ) { _: Boolean, _: Boolean ->
            presenter.onSkip()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before any other setup, so its calls back into this view can
        // run during onAppear.
        presenter.attachView(this)

        // Both components start hidden; setViewMode later decides which one appears.
        binding.addBarcodeComponent.visibility = View.INVISIBLE
        binding.removeBarcodeComponent.visibility = View.INVISIBLE

        /**
         * Puts the listener to the add scanner; scan failures are ignored
         */
        binding.addBarcodeComponent.setListener(object : BasketDataSource {
            // Hands the scanned code to processScan; any exception is dropped, and Unit is
            // returned whatever the outcome.
            override suspend fun fetchItem(newScannedEan: String): Any? {
                try {
                    processScan(newScannedEan)
                } catch (ex: Exception) {

                }
                return Unit
            }

            // The add component's loading state becomes isListening, which
            // restartScannerIfListening checks.
            override fun setLoading(state: Boolean) {
                setListening(state)
            }
        })

        binding.removeBarcodeComponent.setListener(object : BasketDataSource {
            // Routes remove-scan codes to processProductScan and drops exceptions the same way;
            // this component's loading state is not used.
            override suspend fun fetchItem(newScannedEan: String): Any? {
                try {
                    processProductScan(newScannedEan)
                } catch (ex: Exception) {

                }
                return Unit
            }

            override fun setLoading(state: Boolean) {
            }
        })

        setViewMode(ViewMode.Basket)

        // The transparent-background listener is removed only when no dialog is currently showing.
        if (!scannerView.isDialogShowing()) {
            scannerView.removeDisplayTransparentBackgroundListener()
        }

        // actionMode is also reset to Add directly, before the listeners are set up.
        actionMode = ActionMode.Add
        setupListeners()

        // onAppear runs only after all listeners and the initial mode are in place.
        presenter.onAppear()

        // The quantity dialog leaves a result when it closes; the basket is then read again.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            QuantityControlView.RESULT_KEY, viewLifecycleOwner
        ) { _, _ -> presenter.loadBasket() }

        /**
         * create our overlay system..
         */
        binding.composeView.setContent {
            // Fills the screen and places the popover component in the top-left corner; it redraws
            // whenever popoverState changes.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                NotificationComponent(
                    popoverState,
                    onDismissRequest = { popoverState = null }
                )
            }
        }
    }

    /**
     * Basket Listeners
     */
    fun setupListeners() {
        // The FAB closes the scanner when scanning, otherwise opens it.
        binding.fab.setOnClickListener {
            if (viewMode == ViewMode.BarcodeScanner) {
                resetToBasket()
            } else {
                onScannerRequested()
            }
        }

        // The delegate handles the remove dialog for tapped items and pushes basket changes into
        // shoppingState.
        binding.basketView.setBasketViewDelegate(basketViewListener)

        binding.basketView.resetBasket()

        // Tile taps go to presenter.onItemClick, and checkout goes to presenter.startStoreSession.
        binding.basketView.setOnProductTileClickListener { item ->
            presenter.onItemClick(item)
        }

        binding.basketView.setOnCheckoutListener {
            presenter.startStoreSession()
        }


        /**
         * Start with barcode icon
         */
        setViewMode(ViewMode.Basket)
    }

    /**
     * Read the scanned result only when we have a value
     *
     * @param ean Scanned Ean code
     */
    suspend fun processScan(ean: String) {
        // resetToBasket runs before the basket check, so the scanner closes even when
        // shoppingState holds no basket, in which case the presenter is not called.
        resetToBasket()

        shoppingState.getBasket()?.let {

            vibrationService.onConfirm()
            showMessage(getString(R.string.basket_message_getting_item_details))

            presenter.onEanScanned(ean, it)
        }
    }

    /**
     * Remove a product from the scan
     *
     * @param ean Scanned Ean Value
     */
    suspend fun processProductScan(ean: String) {
        // pendingItem is set by startRemoveScan and is not cleared here; when it is null the code
        // is not passed on.
        resetToBasket()

        pendingItem?.let { item ->
            presenter.removeItem(ean, item)
        }
    }

    /**
     * getActiveFab is read before setViewMode(Basket), because that call resets actionMode to Add;
     * in the other order, a remove scan would notify the add component instead.
     */
    private fun resetToBasket() {
        binding.overlayView.undim()
        getActiveFab().onChanged()
        setViewMode(ViewMode.Basket)
    }

    /**
     * disable=true gives white_80 and false gives plain white; the colour is applied as a
     * single-state tint list.
     */
    private fun setFabTint(disable: Boolean) {
        val color = when (disable) {
            true -> R.color.white_80
            false -> R.color.white
        }
        binding.fab.setBackgroundTintList(
            ColorStateList.valueOf(
                resources.getColor(
                    color
                )
            )
        )
    }

    /**
     *
     * Provides the active barcode component;
     * this will be the add component, or the remove component
     * depending on the status of the actionMode parameter
     */
    private fun getActiveFab(): BasketListener {
        // Returns the same component that setBarcodeVisible and resetActionButtons pick for the
        // current actionMode.
        val fab = when (actionMode) {
            ActionMode.Add -> binding.addBarcodeComponent
            ActionMode.Remove -> binding.removeBarcodeComponent
        }
        return fab
    }

    /**
     * When we hide the basket
     */
    fun hideBasket(wasBasketPopup: Boolean) {
        // Undoes what the popups set up: footer and backdrop go GONE, list progress is turned off
        // and the FAB returns to white; wasBasketPopup is true from the top popup and false from
        // the bottom one.
        binding.footerView.visibility = View.GONE
        binding.basketBackdrop.visibility = View.GONE
        binding.basketView.setProgressVisible(false)
        setFabTint(false)
        presenter.onLoadingFinished(wasBasketPopup)
    }

    /**
     * Both barcode components get the same camera service instance.
     */
    override fun setCameraService(cameraService: CameraScanner) {
        binding.addBarcodeComponent.cameraService = cameraService
        binding.removeBarcodeComponent.cameraService = cameraService
    }

    /**
     * Update overlay, based on quantity
     */
    override fun onItemAdded(quantity: Int, vibrate: Boolean) {
        if (vibrate) {
            vibrationService.onConfirm()
        }

        // Picks the plural form that matches quantity in the current locale, so 1 and 3 can give
        // different texts; no format arguments are passed.
        val message = resources.getQuantityString(
            R.plurals.basket_item_plurals,
            quantity)
        showMessage(message, false)
    }

    /**
     * Shows the FAB again through onHidden before the presenter handles back.
     */
    override fun onItemSelected() {
        onHidden()
        presenter.onBackPressed()
    }

    override fun onItemRemoved() {
        val message = getString(R.string.basket_message_getting_item_details)

        showMessage(message)
    }

    override fun onRefresh() {
        presenter.loadBasket()
    }

    /**
     * Show a generic message for errors
     */
    override fun onError() {
        setErrorMessage(getString(R.string.error_basket_generic))
    }

    override fun onCameraError(dataError: DataError) {
        // Works like showDataError but uses the barcode error text; other error types show
        // nothing.
        if (dataError is DataError.ApiProblem) {
            scannerView.showDialog(
                title = dataError.getErrorHint(),
                message = "${getString(R.string.error_barcode)}\n(Error ${dataError.code})",
                buttons = DialogButtonConfig.oneButton("OK")
            )
        }
    }

    /**
     * Badge, help and banner clicks are forwarded to the grandparent fragment only when it
     * implements OnInteractionUIListener; otherwise they are ignored.
     */
    override fun onBadgeClicked(badge: Overlay.Badge) {
        (parentFragment?.parentFragment as? OnInteractionUIListener)?.onSelectList(badge)
    }

    /**
     * @param popover = the Popover that is clicked
     */
    override fun onHelpClicked(popover: Overlay.Popover) {
        (parentFragment?.parentFragment as? OnInteractionUIListener)?.onHelpClick(popover)
    }

    override fun onBannerClicked(modal: Overlay.Modal) {
        (parentFragment?.parentFragment as? OnInteractionUIListener)?.onBannerClick(modal)
    }

    /**
     * Handle Item quantity changed, show the basket
     */
    override fun onQuantityChanged(quantityChange: Int) {
        // A change of 1 or less, including 0 or negative values, keeps the quantity-error text,
        // while e.g. 2 switches to the quantity notification text.
        binding.basketView.refreshAfterChange()
        var message = getString(R.string.change_product_quantity_error_message)

        if (quantityChange > 1) {
            message = getString(R.string.quantity_product_notification)
        }
        scannerView.showError(message)
    }

    override fun resetBasketVisibility() {
        binding.basketView.resetListPosition(true)
    }

    /**
     * Returns the view's lifecycle owner, so anything observed through it stops when the view is
     * destroyed rather than when the fragment is.
     */
    override fun getLifecycleOwner(): LifecycleOwner {
        return viewLifecycleOwner
    }
}
