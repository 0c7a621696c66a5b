/*
 * Every call suspends and answers with the app's Result. Basket calls give back Basket?, so a
 * success can still hold no basket, and ScanPresenter.remove keeps the basket it already had in
 * that case. Payment gives back the Receipt, and items are named by upc, which ScanPresenter fills
 * with a product's ean.
 */
package app.api

import app.result.Result
import com.alnolia.ssa.domain.database.Receipt
import com.alnolia.ssa.domain.models.Basket
import com.alnolia.ssa.domain.models.BasketResult
import com.alnolia.ssa.domain.models.BasketStatus
import com.alnolia.ssa.domain.models.GooglePayPaymentAuthorisation
import com.alnolia.ssa.domain.models.StoreData

/** The shop back end: a basket in a store, its items, status and payment. */
interface ShopApiService {
    suspend fun createBasket(basket: Basket, nonce: String): Result<Basket?>
    suspend fun fetchBasketForStore(storeData: StoreData): Result<BasketResult>
    suspend fun updateBasketStatus(basket: Basket, basketStatus: BasketStatus): Result<Basket?>
    suspend fun fetchBasketByRef(basketId: String, ref: Int): Result<Basket?>
    suspend fun updateBasketStatusWithMessage(basket: Basket, basketStatus: BasketStatus, errorMessage: String): Result<Basket?>
    suspend fun updateBasketPosition(basket: Basket, position: String): Result<Basket?>
    suspend fun addBasketItem(basketId: Int, upc: String, storeId: String): Result<Basket?>
    suspend fun updateItemQuantity(basketId: Int, storeId: String, quantity: Int, upc: String): Result<Basket?>
    suspend fun submitGooglePayPayment(basket: Basket, storeId: String, paymentObject: GooglePayPaymentAuthorisation): Result<Receipt?>
    suspend fun fetchRescanCount(customerId: String): Result<Int>
    /**
     * basketId is a String here but an Int in addBasketItem, updateItemQuantity and deleteBasket,
     * so callers convert it, as in basket.id.toString().
     */
    suspend fun removeBasketItem(basketId: String, upc: String, storeId: String): Result<Basket?>
    suspend fun deleteBasket(storeId: String, basketId: Int): Result<Unit>
}
