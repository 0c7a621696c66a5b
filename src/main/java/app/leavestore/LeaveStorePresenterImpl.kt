/*
 * On start, reads the receipt from the checkout state and shows either the view-formatted total or
 * the generic error through the activity bus. Close always goes to the all-done screen.
 */
package app.leavestore

import android.content.Context
import app.api.CheckoutQrEvent
import com.alnolia.ssa.R

/**
 * After payment (and the exit QR code, where the store asks for it): shows the paid receipt's total
 * and, on Close, the all-done screen.
 */
class LeaveStorePresenterImpl(context: Context) : LeaveStorePresenter(context) {

    private var view: LeaveStoreView? = null

    override fun injectDependencies() = appComponent.inject(this)

    override fun attachView(view: LeaveStoreView) {
        this.view = view
    }

    /**
     * Without a receipt in the checkout state there is no total to show, so the generic error is
     * shown instead.
     */
    override fun start() {
        // Without an attached view, start does nothing, not even the analytics event.
        val view = view ?: return
        if (shoppingState.getReceipt() != null) {
            // The payment-successful event is logged only when a receipt exists.
            analyticsService.onLeaveStoreMobilePayEvent(CheckoutQrEvent.PaymentSuccessful)
            activityBus.showMessage(view.formatReceiptTotal(shoppingState.getReceiptTotal()))
        } else {
            activityBus.showError(view.getErrorMessage(R.string.general_error_message))
        }
    }

    override fun onCloseClick() {
        navigationService.navigateToAllDone()
    }
}
