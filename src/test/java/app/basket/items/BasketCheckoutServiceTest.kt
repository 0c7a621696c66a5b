/*
 * Checks that BasketCheckoutService.saveStoreData, given a store and a till position, opens the
 * store's basket and fetches its status. It then moves the basket to the till position, marks it
 * user_finished first, or stops for a rescan, depending on that status. The fake Shop records
 * every back-end call as a string so the order of calls can be compared. The CheckoutPaymentState
 * passed in is read afterwards to see which basket the service kept.
 */
package app.basket.items

import app.api.AnalyticsService
import app.api.ConnectivityService
import app.api.ShopApiService
import app.checkout.CheckoutPaymentState
import app.result.Result
import com.alnolia.ssa.domain.database.Receipt
import com.alnolia.ssa.domain.models.Basket
import com.alnolia.ssa.domain.models.BasketResult
import com.alnolia.ssa.domain.models.BasketStatus
import com.alnolia.ssa.domain.models.GooglePayPaymentAuthorisation
import com.alnolia.ssa.domain.models.StoreData
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Pay at till: the basket's status decides whether it moves to the scanned till (posmovements) or a rescan comes first. */
class BasketCheckoutServiceTest {

    /** A shop back end that answers [fetched] to the status fetch and [finished] to the user_finished move. */
    private class Shop(val fetched: BasketStatus, val finished: BasketStatus) : ShopApiService {
        /**
         * One entry per call in the order the service makes them, e.g. "open 0069", "status",
         * "user_finished 12", "pos 12".
         */
        val calls = mutableListOf<String>()
        override suspend fun fetchBasketForStore(storeData: StoreData): Result<BasketResult> {
            // The opened basket always has id 70001 and the requested store's id, so later calls
            // can be traced back to it.
            calls += "open ${storeData.storeID}"; return Result.Success(BasketResult(Basket(id = 70001, storeId = storeData.storeID), false))
        }
        override suspend fun fetchBasketByRef(basketId: String, ref: Int): Result<Basket?> {
            // Answering with the fetched status lets each table row choose which branch the
            // service takes after the fetch.
            calls += "status"; return Result.Success(Basket(id = ref, storeId = "0069", status = fetched))
        }
        override suspend fun updateBasketStatusWithMessage(basket: Basket, basketStatus: BasketStatus, errorMessage: String): Result<Basket?> {
            // The expected strings contain "user_finished 12", so the service must pass the till
            // position as the message.
            calls += "${basketStatus.enumValue} $errorMessage"; return Result.Success(basket.copy(status = finished))
        }
        override suspend fun updateBasketPosition(basket: Basket, position: String): Result<Basket?> {
            // Every position move answers PaymentTransferToTill, which is what both the returned
            // MoveToPay basket and the kept state are checked against.
            calls += "pos $position"; return Result.Success(basket.copy(status = BasketStatus.PaymentTransferToTill))
        }
        /**
         * The members the service must not touch throw through error, so an unexpected call fails
         * the test instead of passing quietly.
         */
        override suspend fun updateBasketStatus(basket: Basket, basketStatus: BasketStatus): Result<Basket?> = error("not used")
        override suspend fun submitGooglePayPayment(basket: Basket, storeId: String, paymentObject: GooglePayPaymentAuthorisation): Result<Receipt?> = error("not used")
        override suspend fun createBasket(basket: Basket, nonce: String): Result<Basket?> = error("not used")
        override suspend fun addBasketItem(basketId: Int, upc: String, storeId: String): Result<Basket?> = error("not used")
        override suspend fun updateItemQuantity(basketId: Int, storeId: String, quantity: Int, upc: String): Result<Basket?> = error("not used")
        override suspend fun fetchRescanCount(customerId: String): Result<Int> = error("not used")
        override suspend fun removeBasketItem(basketId: String, upc: String, storeId: String): Result<Basket?> = error("not used")
        override suspend fun deleteBasket(storeId: String, basketId: Int): Result<Unit> = error("not used")
    }

    /**
     * Builds a JDK dynamic proxy for interface T that returns null from every call; reified T
     * makes T::class.java available at run time.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun aReadyBasketMovesToTheTillAnActiveOneIsFinishedFirstAndARescanStopsIt() {
        // Each row is (status fetched, status after user_finished, expected calls); for example,
        // Active then PaymentReady must give open, status, user_finished 12, then pos 12.
        for ((fetched, finished, calls) in listOf(
            Triple(BasketStatus.PaymentReady, BasketStatus.PaymentReady, listOf("open 0069", "status", "pos 12")),
            Triple(BasketStatus.Active, BasketStatus.PaymentReady, listOf("open 0069", "status", "user_finished 12", "pos 12")),
            Triple(BasketStatus.Active, BasketStatus.Rescan, listOf("open 0069", "status", "user_finished 12")),
            Triple(BasketStatus.Rescan, BasketStatus.Rescan, listOf("open 0069", "status")),
        )) {
            val shop = Shop(fetched, finished)
            val state = CheckoutPaymentState()
            val result = runBlocking {
                BasketCheckoutService(state, shop, none<AnalyticsService>(), none<ConnectivityService>())
                    .saveStoreData(StoreData(storeID = "0069"), "12")
            }
            // The "$fetched/$finished" message names the row that failed.
            assertEquals("$fetched/$finished", calls, shop.calls)
            // A non-Success result fails here with a ClassCastException.
            val move = (result as Result.Success).value
            val kept = state.getBasket()!!.status
            // Only a Rescan answer, whether fetched or returned by user_finished, ends in
            // MoveToRescan; every other row must reach the till.
            if (finished == BasketStatus.Rescan) {
                assertEquals(BasketMoveResult.MoveToRescan::class, move::class)
                assertEquals(BasketStatus.Rescan, kept)
            } else {
                assertEquals(BasketStatus.PaymentTransferToTill, (move as BasketMoveResult.MoveToPay).newBasket.status)
                assertEquals(BasketStatus.PaymentTransferToTill, kept)
            }
        }
    }
}
