/*
 * Turns store data into a basket and moves it either to payment or to rescanning. saveStoreData
 * fetches a basket for the store. processBasket re-reads it using the store id held in the shared
 * checkout state and then branches: ready baskets are paid, rescan baskets are stored and
 * returned, and the rest are marked finished, which branches again. Each successful move stores
 * the latest basket in the checkout state before returning. Failures are passed through unchanged,
 * and null server values become DataError.NoData.
 */
package app.basket.items

import app.api.AnalyticsService
import app.basket.items.BasketMoveResult.MoveToPay
import app.basket.items.BasketMoveResult.MoveToRescan
import app.api.ConnectionFailure
import app.api.ConnectivityService
import app.api.NetworkType
import app.api.ShopApiService
import app.checkout.CheckoutPaymentState
import app.result.Result
import com.alnolia.ssa.domain.models.Basket
import com.alnolia.ssa.domain.models.BasketStatus
import com.alnolia.ssa.domain.models.DataError
import com.alnolia.ssa.domain.models.StoreData

class BasketCheckoutService(
    private val shoppingState: CheckoutPaymentState,
    private val shopApiService: ShopApiService,
    private val analyticsService: AnalyticsService,
    private val connectivityService: ConnectivityService
) : CheckoutService {

    override suspend fun saveStoreData(data: StoreData, transactionId: String): Result<BasketMoveResult> {
        return when (val result = shopApiService.fetchBasketForStore(data)) {
            is Result.Success -> {
                val basket = result.value.basket
                processBasket(basket, transactionId)
            }
            is Result.Failure -> Result.failure(result.error)
        }

    }

    /**
     * Uses the basket re-read by id, not the copy passed in. The ready-to-pay check runs before
     * the rescan check, so a basket that meets both goes to payment.
     */
    private suspend fun processBasket(basket: Basket, transactionId: String): Result<BasketMoveResult> {
        val storeId = shoppingState.getStoreId()
        return when (val refreshResult = shopApiService.fetchBasketByRef(storeId, basket.id)) {
            is Result.Success -> {
                val firstBasketNoIntervention = refreshResult.value ?: return Result.failure(DataError.NoData)
                when {
                    firstBasketNoIntervention.isReadyToPayNoInterventionRequired() -> {
                        finalisePayment(firstBasketNoIntervention, transactionId)
                    }
                    firstBasketNoIntervention.isRescanRequired() -> {
                        shoppingState.setBasket(firstBasketNoIntervention)
                        Result.success(MoveToRescan(firstBasketNoIntervention))
                    }
                    else -> {
                        finishBasket(firstBasketNoIntervention, transactionId)
                    }
                }
            }
            is Result.Failure -> Result.failure(refreshResult.error)
        }
    }

    /**
     * MoveToPay carries both the basket before the position update and the one the server returns,
     * but only the returned basket is saved to the checkout state. A null return becomes NoData
     * without any analytics event.
     */
    private suspend fun finalisePayment(
        basket: Basket,
        transactionId: String
    ): Result<BasketMoveResult> {
        return when (val updateBasketResult = shopApiService.updateBasketPosition(basket, transactionId)) {
            is Result.Success -> {
                val movedBasket = updateBasketResult.value ?: return Result.failure(DataError.NoData)
                shoppingState.setBasket(movedBasket)
                Result.success(MoveToPay(basket, movedBasket))
            }
            is Result.Failure -> {
                reportError(updateBasketResult.error)
                Result.failure(updateBasketResult.error)
            }
        }
    }

    /**
     * A network error logs one event chosen by the current network type and then the generic
     * failure. Any other error logs only the generic failure. For example, a network error on WiFi
     * logs WifiFailure followed by GenericFailure.
     */
    private fun reportError(error: DataError) {
        if (error.isNetworkError()) {
            when (connectivityService.getNetworkType()) {
                NetworkType.WiFi -> analyticsService.logEvent(ConnectionFailure.WifiFailure)
                NetworkType.Mobile -> analyticsService.logEvent(ConnectionFailure.MobileFailure)
                NetworkType.Unreachable -> analyticsService.logEvent(ConnectionFailure.NoNetworkFailure)
            }
        }
        analyticsService.logEvent(ConnectionFailure.GenericFailure)
    }

    /**
     * Marks the basket UserFinished and then checks the updated basket. If it now needs a rescan,
     * it is stored and returned as MoveToRescan. Otherwise payment is finalised with it. A failed
     * status update is returned without an analytics report.
     */
    private suspend fun finishBasket(basket: Basket, transactionId: String): Result<BasketMoveResult> {
        val basketStatus = BasketStatus.UserFinished
        return when (val updateBasketResult = shopApiService.updateBasketStatusWithMessage(basket, basketStatus, transactionId)) {
            is Result.Success -> {
                val basketNoIntervention = updateBasketResult.value ?: return Result.failure(DataError.NoData)
                if (basketNoIntervention.isRescanRequired()) {
                    shoppingState.setBasket(basketNoIntervention)
                    Result.success(MoveToRescan(basketNoIntervention))
                } else {
                    finalisePayment(basketNoIntervention, transactionId)
                }
            }
            is Result.Failure -> Result.failure(updateBasketResult.error)
        }
    }

}
