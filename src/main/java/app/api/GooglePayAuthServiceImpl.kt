/*
 * Checks whether Google Pay can be used by building an IsReadyToPayRequest from the shared base
 * request JSON and sending it through PaymentsClient. The private ReadyResult outcome is then
 * mapped onto a GooglePayEligibility value for callers.
 */
package app.api

import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import kotlinx.coroutines.tasks.await

public class GooglePayAuthServiceImpl(private val paymentsClient: PaymentsClient) :
    IGooglePayAuthorisationService {

    /**
     * Determines whether the user can pay with Google Pay; any exception yields [ReadyResult.Error].
     */
    private suspend fun runReadyToPayCheck(
        request: IsReadyToPayRequest
    ): ReadyResult {
        return try {

            // await suspends until the Play services task finishes, and a failed task throws, so
            // it lands in the catch below as Error.
            val isReadyToPay = paymentsClient.isReadyToPay(request).await()
            if (isReadyToPay) {
                ReadyResult.Success
            } else {
                ReadyResult.Failure
            }
        } catch (exception: Exception) {
            ReadyResult.Error
        }

    }


    private fun buildPaymentRequest() =
        IsReadyToPayRequest.fromJson(PaymentRequestBuilder.getBaseRequest())

    override suspend fun getPaymentStatus(): GooglePayEligibility {
        val request = buildPaymentRequest()

        // A false reply maps to ValidCardNotFound, and any exception maps to UnknownError, so
        // callers never see an exception from this check.
        return when (runReadyToPayCheck(request)) {
            ReadyResult.Error -> GooglePayEligibility.UnknownError
            ReadyResult.Failure -> GooglePayEligibility.ValidCardNotFound
            ReadyResult.Success -> GooglePayEligibility.OK
        }
    }
}
