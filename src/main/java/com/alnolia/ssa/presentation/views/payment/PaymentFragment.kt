/*
 * Shows the payment summary and payment buttons, and passes user actions and lifecycle events to
 * PaymentPresenter, which calls back through the PaymentView methods here. onViewCreated attaches
 * the view, builds the GooglePayPaymentController and wires the buttons and back navigation. A
 * Google Pay tap hands that controller to the presenter, and the activity result comes back
 * through onActivityResult into the same controller. Presenter callbacks then set totals and
 * button visibility, lock the screen, or re-enable the buttons and show a message or error.
 */
package com.alnolia.ssa.presentation.views.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.api.GooglePayService
import app.api.WalletWrapper
import app.base.BackPressCallback
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import com.alnolia.ssa.R
import com.google.android.gms.wallet.AutoResolveHelper
import app.binding.PaymentSummaryBinding as FragmentPaymentBinding
import app.config.UserDataProvider
import java.math.BigDecimal
import javax.inject.Inject
import app.payment.GooglePayPaymentController
import app.payment.PaymentErrorCallback
import app.payment.PaymentPresenter
import app.payment.PaymentView

class PaymentFragment : ViewBindingFragment<FragmentPaymentBinding>(FragmentPaymentBinding::inflate),
    PaymentView {

    @Inject
    lateinit var presenter: PaymentPresenter

    @Inject
    lateinit var googlePayService: GooglePayService

    @Inject
    lateinit var walletWrapper: WalletWrapper

    @Inject
    lateinit var paymentConfig: UserDataProvider

    /**
     * Assigned in onViewCreated, and both onActivityResult and the Google Pay tap use it, so
     * neither may run before the view is created.
     */
    lateinit var googlePayPaymentManagerCallback: GooglePayPaymentController

    override fun getStatusBarStyle(): StatusBarStyle {
        return StatusBarStyle.White
    }

    override fun inject() {
        viewInjector?.inject(this)
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun onPaymentRequested() {
        presenter.startPayment()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * Only request code 991 is handled. Missing data counts as a cancel whatever the result code,
     * and any result code other than the three below is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Result of the Google Pay payment data request
            991 -> {
                if (data == null) {
                    googlePayPaymentManagerCallback.notifyCancelled()
                    return
                }
                when (resultCode) {
                    Activity.RESULT_OK ->
                        googlePayPaymentManagerCallback.handleAuthorisationResult(data)
                    Activity.RESULT_CANCELED -> googlePayPaymentManagerCallback.notifyCancelled()
                    AutoResolveHelper.RESULT_ERROR ->
                        googlePayPaymentManagerCallback.handleStatusResult(data)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onViewDetached()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)

        // A new controller is built each time the view is created, and its error callback shows
        // the Google Pay error text.
        googlePayPaymentManagerCallback = GooglePayPaymentController(
            activity = activity as Activity,
            googlePayService = googlePayService,
            walletWrapper = walletWrapper,
            errorCallback = object : PaymentErrorCallback {
                override fun onError() {
                    scannerView.showError(getString(R.string.payment_google_pay_error))
                }
            }
        )

        // Back press only leaves the screen while the navigation bar is shown
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback {
            // applyLockedState hides the navbar, so once the basket is locked this callback calls
            // nothing.
            if (binding.navbar.isVisible) {
                presenter.goBack()
            }
        })

        binding.pay.setOnPayAtTillClickListener {
            presenter.onPayAtTillClicked()
        }

        binding.pay.setOnPayWithGoogleClickListener {
            presenter.onPayWithGoogleClicked(googlePayPaymentManagerCallback)
        }

        binding.navbar.setOnBackClickListener {
            presenter.goBack()
        }
    }

    /**
     * Undoes the disabling that a Google Pay tap does in ComponentPaymentPay.
     */
    override fun enableButtons() {
        binding.pay.enablePayWithGoogle()
        binding.pay.enablePayAtTill()
    }

    override fun showPaymentMessage() {
        enableButtons()
        scannerView.showMessage(getString(R.string.payment_pay_at_till_message))
    }

    /**
     * Passing true locks the screen without showing checkComplete, so a cancelled payment gets the
     * orange status bar and no navbar but not the completion view.
     */
    override fun onPaymentCancelled() {
        enableButtons()
        applyLockedState(true)
        scannerView.showMessage(getString(R.string.payment_cancelled_message))
    }

    /**
     * A declined or failed Google Pay payment: the buttons work again and the failure is shown.
     */
    override fun showPaymentError() {
        enableButtons()
        scannerView.showError(getString(R.string.mobilepay_payment_error_message))
    }

    override fun showPaymentOptions(
        enableGooglePay: Boolean,
        enablePayAtTill: Boolean,
        savings: Double,
        nectSavings: BigDecimal,
        totalToPay: Double,
        isBasketLocked: Boolean,
        basketLockedDueToPaymentCancelled: Boolean,
        colleagueDiscountTotal: Double?
    ) {
        updateSummaryTotals(savings, nectSavings, totalToPay, colleagueDiscountTotal)
        updatePaymentOptions(enableGooglePay, enablePayAtTill)

        // Nothing in this class shows the navbar again or restores the white status bar, so the
        // locked state stays for the life of the view.
        if (isBasketLocked) {
            applyLockedState(basketLockedDueToPaymentCancelled)
        }
    }

    fun updateSummaryTotals(
        savings: Double,
        nectarSavings: BigDecimal,
        totalToPay: Double,
        colleagueDiscountTotal: Double?
    ) {
        // The subtotal adds savings and any colleague discount back onto the amount to pay, with
        // null counted as zero, and nectar savings are not added. Example: totalToPay 8.50,
        // savings 1.50 and colleague discount 0.50 give 10.50.
        binding.amount.setSubtotal(totalToPay + savings + (colleagueDiscountTotal ?: 0.0))
        binding.amount.setSavings(savings)
        binding.amount.setColleagueDiscountTotal(colleagueDiscountTotal)
        binding.amount.setWithNectarSavings(nectarSavings)
        binding.amount.setTotal(totalToPay)
    }

    fun updatePaymentOptions(enableGooglePay: Boolean, enablePayAtTill: Boolean) {
        binding.pay.setPayWithGoogleVisible(enableGooglePay)
        binding.pay.setPayAtTillVisible(enablePayAtTill)
    }

    fun applyLockedState(basketLockedDueToPaymentCancelled: Boolean) {
        setStatusBarStyle(StatusBarStyle.Orange)
        binding.navbar.isGone = true
        // checkComplete is only ever made visible here, so a later call with true leaves an
        // earlier one in place.
        if (!basketLockedDueToPaymentCancelled) {
            binding.checkComplete.visibility = View.VISIBLE
        }
    }

    /**
     * Posts to the UI thread so that refreshAfterUpdate runs on the main thread whatever thread
     * calls this.
     */
    override fun refreshOnUiThread() {
        requireActivity().runOnUiThread { refreshAfterUpdate() }
    }

    private fun refreshAfterUpdate() {
        presenter.goBack()
        presenter.refreshPayment()
    }
}
