/*
 * Thin layer over Play services wallet calls. It reads PaymentData back out of a result Intent,
 * and AutoResolveHelper resolves a payment task, which delivers its outcome to the activity under
 * the given request code.
 */
package app.api

import android.app.Activity
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData

open class GooglePayResultHandler : WalletWrapper {

    override fun parsePaymentResult(data: Intent): PaymentData? =
        PaymentData.getFromIntent(data)

    open fun resolvePaymentTask(
        task: Task<PaymentData>,
        activity: Activity,
        requestCode: Int,
    ) {
        AutoResolveHelper.resolveTask(task, activity, requestCode)
    }
}
