/*
 * Runs a shopping session against a store. Basket reads and changes report their outcome as a
 * Result instead of throwing. During addProductToBasket, a ScanCallbacks instance receives the UI
 * reactions to the scanned code.
 */
package app.basket.items

import app.result.Result
import app.screen.InteractionsCallback

import com.alnolia.ssa.domain.models.Basket
import com.alnolia.ssa.domain.models.ProductItem
import com.alnolia.ssa.domain.models.StoreData

/**
 * cancel and startShopping are plain calls; every other method suspends.
 */
interface ShoppingManager {
    fun cancel()

    suspend fun clearBasket()

    suspend fun fetchBasket(storeId: String, basketPolling: Int): Result<Basket>

    suspend fun addProductToBasket(ean: String, barcodeFormatProvider: ScanCallbacks): Result<ProductItemAndBasket>

    fun startShopping(store: StoreData, startShoppingCallback: ErrorHandler, interactionsReadyCallback: InteractionsCallback)

    suspend fun deleteBasket(): Result<Unit>

    suspend fun notifyProductAdded(ean: String, product: ProductItem): Result<Unit>
}
