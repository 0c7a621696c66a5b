/*
 * requestPayment only forwards to launchPayment, which is the method an implementation provides.
 */
package app.api

import android.app.Activity

/**
 * Opens the Google Pay sheet for an amount; the result comes back to the activity.
 */
interface GooglePayService {
    fun launchPayment(price: Double, activity: Activity)

    fun requestPayment(amount: Double, activity: Activity) = launchPayment(amount, activity)
}
