/*
 * Drives GooglePayPaymentProcessor.startPayment against a fake shop, an in-memory receipt store
 * and a wallet callback that answers at once. Each test checks which back-end calls are made, what
 * amount the wallet is asked for and what outcome reaches the caller. The fetched status and the
 * answer to user_finished choose the path. A payment-ready basket goes straight to the wallet, an
 * active one is finished first, and Rescan or HasRestrictions stop before the wallet. Coroutines
 * run on Dispatchers.Unconfined and the main looper is idled, so results posted to it arrive
 * before the assertions.
 */
package app.basket.items

import app.api.AnalyticsService
import app.api.ReceiptsService
import app.api.ShopApiService
import app.basket.items.GooglePayPaymentManager.GooglePayFailureReason
import app.checkout.CheckoutPaymentState
import app.result.Result
import app.util.CoroutineContextProvider
import com.alnolia.ssa.domain.database.Receipt
import com.alnolia.ssa.domain.models.Basket
import com.alnolia.ssa.domain.models.BasketResult
import com.alnolia.ssa.domain.models.BasketStatus
import com.alnolia.ssa.domain.models.GooglePayPaymentAuthorisation
import com.alnolia.ssa.domain.models.StoreData
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** The basket status the server answers decides whether Google Pay starts or a colleague check comes first. */
@RunWith(RobolectricTestRunner::class)
class GooglePayPaymentProcessorTest {

    /** A shop back end that answers [fetched] to the status fetch and [finished] to the user_finished move; its basket costs 2.5. */
    private class Shop(val fetched: BasketStatus, val finished: BasketStatus) : ShopApiService {
        val calls = mutableListOf<String>()
        /**
         * A single shared instance, so assertSame can prove that this exact receipt ends up in the
         * checkout state.
         */
        val receipt = Receipt(70001, 1, 3, true, "Google Pay", 2.5, emptyList(), "b", "Store", 0.0)
        override suspend fun fetchBasketByRef(basketId: String, ref: Int): Result<Basket?> {
            // The server's basket always totals 2.5, whatever total the caller's basket carries,
            // and takes its store id from the basketId argument.
            calls += "status"; return Result.Success(Basket(id = ref, storeId = basketId, total = 2.5, status = fetched))
        }
        override suspend fun updateBasketStatus(basket: Basket, basketStatus: BasketStatus): Result<Basket?> {
            // Only the status's enumValue is recorded, which the tests expect to be
            // "user_finished". The returned basket takes the row's finished status.
            calls += basketStatus.enumValue; return Result.Success(basket.copy(total = 2.5, status = finished))
        }
        override suspend fun submitGooglePayPayment(basket: Basket, storeId: String, paymentObject: GooglePayPaymentAuthorisation): Result<Receipt?> {
            // Recording the token proves that the wallet's authorisation is the one sent for
            // payment.
            calls += "pay ${paymentObject.token}"; return Result.Success(receipt)
        }
        override suspend fun createBasket(basket: Basket, nonce: String): Result<Basket?> = error("not used")
        override suspend fun fetchBasketForStore(storeData: StoreData): Result<BasketResult> = error("not used")
        override suspend fun updateBasketStatusWithMessage(basket: Basket, basketStatus: BasketStatus, errorMessage: String): Result<Basket?> = error("not used")
        override suspend fun updateBasketPosition(basket: Basket, position: String): Result<Basket?> = error("not used")
        override suspend fun addBasketItem(basketId: Int, upc: String, storeId: String): Result<Basket?> = error("not used")
        override suspend fun updateItemQuantity(basketId: Int, storeId: String, quantity: Int, upc: String): Result<Basket?> = error("not used")
        override suspend fun fetchRescanCount(customerId: String): Result<Int> = error("not used")
        override suspend fun removeBasketItem(basketId: String, upc: String, storeId: String): Result<Basket?> = error("not used")
        override suspend fun deleteBasket(storeId: String, basketId: Int): Result<Unit> = error("not used")
    }

    /**
     * Keeps saved receipts in memory, in order; loadReceipts returns that same list.
     */
    private class Receipts : ReceiptsService {
        val saved = mutableListOf<Receipt>()
        override suspend fun saveReceipt(receipt: Receipt) { saved += receipt }
        override suspend fun countReceipts(): Receipt? = null
        override suspend fun loadReceipts(storeId: String): Result<List<Receipt>> = Result.Success(saved)
        override suspend fun purgeReceipts(storeId: String, uid: Long): Result<Receipt?> = Result.Success(null)
    }

    /**
     * Every analytics call returns null, so the processor's analytics calls have no effect on the
     * test.
     */
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsService::class.java)) { _, _, _ -> null } as AnalyticsService
    /**
     * Dispatchers.Unconfined starts each launched coroutine on the calling thread, so
     * startPayment's work begins without waiting for a dispatcher.
     */
    private val now = object : CoroutineContextProvider() { override val coroutineContext = Dispatchers.Unconfined }

    /** Runs one payment; the wallet answers [wallet] when asked. Returns the outcomes and the amounts asked of it. */
    private fun pay(shop: Shop, receipts: Receipts, state: CheckoutPaymentState, wallet: GooglePayResult, total: Double = 2.5): Pair<List<Any?>, List<Double>> {
        val outcomes = mutableListOf<Any?>()
        val asked = mutableListOf<Double>()
        // The wallet records the amount it is asked for and then completes straight away with
        // wallet. The completion is cast to (Any?) -> Any? so that any GooglePayResult can be
        // passed.
        val callback = GooglePayPaymentManager.GooglePayCallback { amount, done -> asked += amount; @Suppress("UNCHECKED_CAST") (done as (Any?) -> Any?).invoke(wallet) }
        GooglePayPaymentProcessor(now, shop, state, receipts, analytics)
            .startPayment(Basket(id = 70001, storeId = "2154", total = total, status = BasketStatus.Active), callback) { outcomes += it; Unit }
        // Runs the tasks queued on the main looper so outcomes is filled before it is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return outcomes to asked
    }

    /**
     * A successful wallet result with token "tok", which the shop records as "pay tok".
     */
    private val paid = GooglePayResult.PaymentSuccess(GooglePayPaymentAuthorisation("tok", "VISA", true, true))

    @Test
    fun anActiveBasketIsFinishedThenPaidAndItsReceiptKept() {
        // Active, then PaymentReady after user_finished: the full path of status, user_finished
        // and payment. The wallet is asked once for 2.5, and the receipt is both saved and set on
        // the state.
        val shop = Shop(BasketStatus.Active, BasketStatus.PaymentReady)
        val receipts = Receipts()
        val state = CheckoutPaymentState()
        val (outcomes, asked) = pay(shop, receipts, state, paid)
        assertEquals(listOf("status", "user_finished", "pay tok"), shop.calls)
        assertEquals(listOf(2.5), asked)
        assertEquals(listOf(kotlin.Result.success(GooglePayFailureReason.Success)), outcomes)
        assertEquals(listOf(shop.receipt), receipts.saved)
        assertSame(shop.receipt, state.getReceipt())
    }

    @Test
    fun checksComeBeforeTheWalletAndAReadyBasketGoesStraightToIt() {
        // Each row stops before the wallet, so asked stays empty. For example, Active finishing as
        // HasRestrictions must report RestrictionCheckRequired.
        for ((fetched, finished, reason) in listOf(
            Triple(BasketStatus.Active, BasketStatus.Rescan, GooglePayFailureReason.RescanRequired),
            Triple(BasketStatus.Active, BasketStatus.HasRestrictions, GooglePayFailureReason.RestrictionCheckRequired),
            Triple(BasketStatus.Rescan, BasketStatus.Rescan, GooglePayFailureReason.RescanRequired),
        )) {
            val shop = Shop(fetched, finished)
            val (outcomes, asked) = pay(shop, Receipts(), CheckoutPaymentState(), paid)
            assertEquals("$fetched/$finished", listOf(kotlin.Result.success(reason)), outcomes)
            // An empty asked list proves the wallet was never opened for these rows.
            assertEquals(emptyList<Double>(), asked)
        }
        // after a colleague check the basket is payment_ready: no second user_finished, straight to the wallet
        val shop = Shop(BasketStatus.PaymentReady, BasketStatus.PaymentReady)
        // A cancelled wallet result must reach the caller as PaymentCancelled.
        val (outcomes, _) = pay(shop, Receipts(), CheckoutPaymentState(), GooglePayResult.ResultCancelled)
        assertEquals(listOf("status"), shop.calls)
        assertEquals(listOf(kotlin.Result.success(GooglePayFailureReason.PaymentCancelled)), outcomes)
    }

    @Test
    fun theWalletIsAskedForTheServersTotalNotTheCallersCopy() {
        // the screen's copy says 1.0, the server's basket 2.5: straight to the wallet, and after user_finished
        for (fetched in listOf(BasketStatus.PaymentReady, BasketStatus.Active)) {
            // The caller's total is 1.0 but the server answers 2.5, so an amount of 2.5 proves the
            // processor used the fetched basket on both paths.
            val (_, asked) = pay(Shop(fetched, BasketStatus.PaymentReady), Receipts(), CheckoutPaymentState(), paid, total = 1.0)
            assertEquals("$fetched", listOf(2.5), asked)
        }
    }
}
