/*
 * Everything the presenter shows on the payment screen, from the payment options and totals to the
 * requested, cancelled and error states.
 */
package app.payment

import androidx.fragment.app.Fragment
import java.math.BigDecimal

/**
 * The payment screen (PaymentFragment) as its presenter drives it.
 */
interface PaymentView {
    /** The fragment that takes the Google Pay activity result. */
    fun getFragment(): Fragment
    /**
     * The amounts mix types: nectSavings is a BigDecimal, colleagueDiscountTotal is a nullable
     * Double, and the rest are plain Doubles.
     */
    fun showPaymentOptions(
        enableGooglePay: Boolean,
        enablePayAtTill: Boolean,
        savings: Double,
        nectSavings: BigDecimal,
        totalToPay: Double,
        isBasketLocked: Boolean,
        basketLockedDueToPaymentCancelled: Boolean,
        colleagueDiscountTotal: Double?
    )
    fun enableButtons()
    fun showPaymentMessage()
    fun onPaymentRequested()
    fun onPaymentCancelled()
    fun showPaymentError()

    /** May be called off the main thread. */
    fun refreshOnUiThread()
}
