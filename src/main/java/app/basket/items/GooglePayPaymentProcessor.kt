/*
 * Runs a Google Pay checkout. It re-fetches the basket, keeps it in shoppingState and, depending
 * on its status, either marks it user-finished first or goes straight to the payment sheet. The
 * sheet's outcome arrives through callback.onAmount and is logged to analyticsService. A success
 * is then submitted to the shop API, and any other outcome is reported through completion.
 * Completion receives a kotlin.Result that wraps either a GooglePayFailureReason, including
 * Success once the receipt is saved and stored, or a BasketUpdateException.
 */
package app.basket.items

import app.api.AnalyticsService
import app.api.ReceiptsService
import app.api.ShopApiService
import app.checkout.CheckoutPaymentState
import app.util.CoroutineContextProvider
import app.result.Result
import com.alnolia.ssa.domain.database.Receipt
import com.alnolia.ssa.domain.models.Basket
import com.alnolia.ssa.domain.models.BasketStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GooglePayPaymentProcessor(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val apiServiceShop: ShopApiService,
    private val shoppingState: CheckoutPaymentState,
    private val receiptsService: ReceiptsService,
    private val analyticsService: AnalyticsService,
) : GooglePayPaymentManager {
    override fun startPayment(
        basket: Basket,
        callback: GooglePayPaymentManager.GooglePayCallback,
        completion: (Any?) -> Any?
    ) {
        // The scope is created fresh here, so startPayment returns at once and results reach the
        // caller only through completion.
        CoroutineScope(coroutineContextProvider.coroutineContext).launch {
            // The basket is fetched again by storeId and id, so the status checks below use the
            // server's copy rather than the one passed in.
            when (val result = apiServiceShop.fetchBasketByRef(basket.storeId, basket.id)) {
                is Result.Success -> {
                    // A null value in a successful result ends the coroutine without calling
                    // completion.
                    val fetchedBasket = result.value ?: return@launch
                    // The fetched basket is stored before any branch runs, so shoppingState holds
                    // it whichever path follows.
                    shoppingState.setBasket(fetchedBasket)
                    try {
                        // These are separate ifs, not else-ifs, so every condition that holds
                        // calls its branch in turn.
                        if (fetchedBasket.isRestrictionsCheckRequired()) {
                            completion(kotlin.Result.success(GooglePayPaymentManager.GooglePayFailureReason.RestrictionCheckRequired))
                        }
                        if (fetchedBasket.isRescanRequired()) {
                            completion(kotlin.Result.success(GooglePayPaymentManager.GooglePayFailureReason.RescanRequired))
                        }

                        if (fetchedBasket.isActive()) {
                            // The basket passed in, not fetchedBasket, is sent to be marked
                            // UserFinished, and that step runs its own checks in a new coroutine.
                            runFinishBasket(basket, callback, completion)
                        }

                        if (fetchedBasket.isReadyToPayAfterIntervention()) {
                            beginGooglePay(fetchedBasket, callback, completion)
                        }
                    } catch (_: Exception) {
                    }
                }

                is Result.Failure -> {
                    val error = result.error
                    try {
                        // Fetch failures are wrapped as DuringBasketUpdate, while a failed finish
                        // step uses DuringPayment.
                        completion(kotlin.Result.failure<GooglePayPaymentManager.GooglePayFailureReason>(BasketUpdateException.DuringBasketUpdate(error)))
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

    private fun runFinishBasket(basket: Basket, callback: GooglePayPaymentManager.GooglePayCallback, completion: (Any?) -> Any?) {
        CoroutineScope(coroutineContextProvider.coroutineContext).launch {
            // Marks the basket UserFinished and continues with the basket the server returns.
            when (val result = apiServiceShop.updateBasketStatus(basket, BasketStatus.UserFinished)) {
                is Result.Success -> {
                    val finishedBasket = result.value ?: return@launch
                    shoppingState.setBasket(finishedBasket)
                    try {
                        if (finishedBasket.isRestrictionsCheckRequired()) {
                            completion(kotlin.Result.success(GooglePayPaymentManager.GooglePayFailureReason.RestrictionCheckRequired))
                        }
                        if (finishedBasket.isRescanRequired()) {
                            completion(kotlin.Result.success(GooglePayPaymentManager.GooglePayFailureReason.RescanRequired))
                        }

                        // After finishing, readiness is tested with
                        // isReadyToPayNoInterventionRequired, while startPayment tests
                        // isReadyToPayAfterIntervention.
                        if (finishedBasket.isReadyToPayNoInterventionRequired()) {
                            beginGooglePay(finishedBasket, callback, completion)
                        }
                    } catch (_: Exception) {
                    }
                }

                is Result.Failure -> {
                    val error = result.error
                    try {
                        completion(kotlin.Result.failure<GooglePayPaymentManager.GooglePayFailureReason>(BasketUpdateException.DuringPayment(error)))
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

    private fun beginGooglePay(basket: Basket, callback: GooglePayPaymentManager.GooglePayCallback, completion: (Any?) -> Any?) {
        // The payment sheet is asked for basket.total from the refreshed basket passed in, the
        // same copy held in shoppingState.
        callback.onAmount(basket.total) { result ->
            try {
                // Each of the four GooglePayResult cases is logged once, and only PaymentSuccess
                // goes on to a server call.
                when (result) {
                    is GooglePayResult.PaymentSuccess -> {
                        analyticsService.trackGooglePaySuccess()

                        submitGooglePayPayment(basket, result, completion)
                    }

                    is GooglePayResult.PaymentError -> {
                        analyticsService.trackGooglePayError(
                            result.authorisation.cardType,
                            result.authorisation.cardHolderAuthenticated,
                            result.authorisation.accountVerified
                        )

                        // Card errors and wallet errors both report PaymentError, so only the
                        // analytics event tells them apart.
                        completion(kotlin.Result.success(GooglePayPaymentManager.GooglePayFailureReason.PaymentError))
                    }

                    is GooglePayResult.ResultCancelled -> {
                        analyticsService.trackGooglePayCancelled()

                        completion(kotlin.Result.success(GooglePayPaymentManager.GooglePayFailureReason.PaymentCancelled))
                    }

                    is GooglePayResult.ResultWalletError -> {
                        analyticsService.trackWalletError(
                            result.statusCode,
                            result.statusMessage
                        )

                        completion(kotlin.Result.success(GooglePayPaymentManager.GooglePayFailureReason.PaymentError))
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    private fun submitGooglePayPayment(basket: Basket, result: GooglePayResult.PaymentSuccess, completion: (Any?) -> Any?) {
        CoroutineScope(coroutineContextProvider.coroutineContext).launch {
            // The storeId is passed separately from the basket, although it is read from that same
            // basket.
            when (val apiResult = apiServiceShop.submitGooglePayPayment(basket, basket.storeId, result.authorisation)) {
                is Result.Success -> {
                    val receipt = apiResult.value ?: return@launch
                    saveReceiptAsync(receipt, completion)
                }

                is Result.Failure -> {
                    val error = apiResult.error
                    try {
                        // A failed submission is reported as DuringBasketUpdate, the same type a
                        // failed fetch uses.
                        completion(kotlin.Result.failure<GooglePayPaymentManager.GooglePayFailureReason>(BasketUpdateException.DuringBasketUpdate(error)))
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Runs inside the submission coroutine. The receipt is saved, then put in shoppingState, and
     * only then is completion scheduled.
     */
    private suspend fun saveReceiptAsync(receipt: Receipt, completion: (Any?) -> Any?) {
        receiptsService.saveReceipt(receipt)
        shoppingState.setReceipt(receipt)

        try {
            // Only this completion is posted to the Main dispatcher; every other completion runs
            // on the provider's context or in the onAmount callback.
            CoroutineScope(Dispatchers.Main).launch {
                completion(kotlin.Result.success(GooglePayPaymentManager.GooglePayFailureReason.Success))
            }
        } catch (_: Exception) {
        }
    }
}
