/*
 * Exercises the app database returned by ShoppingDatabaseProvider through ReceiptRepository and
 * ShoppingListRepositoryImpl. It checks that receipts and shopping-list rows come back as they
 * were stored, and in which order.
 */
package app.database

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.ErrorLoggerService
import app.api.ReceiptRepository
import app.api.ShoppingListRepositoryImpl
import app.config.ShoppingDatabaseProvider
import app.database.dao.ShoppingListItem
import app.result.Result
import com.alnolia.ssa.domain.database.Receipt
import com.alnolia.ssa.domain.models.PurchasedProduct
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmartShopDatabaseTest {
    private val database = ShoppingDatabaseProvider.getDatabase(ApplicationProvider.getApplicationContext())
    /**
     * Rethrows every logged error, so a failure that the repository would otherwise only log fails
     * the test.
     */
    private val logger = object : ErrorLoggerService {
        override fun logError(tag: String?, e: Exception) = throw e
        override fun logWarning(tag: String, message: String) {}
        override fun enableCrashlytics() {}
        override fun disableCrashlytics() {}
    }

    /**
     * Every value that differs between receipts is derived from shopId, so receipt(7, 3.0) built
     * twice compares equal to itself. Its single product is what makes hasTaggedItems true in the
     * last check.
     */
    private fun receipt(shopId: Long, total: Double) = Receipt(
        shopId, 1_700_000_000_000 + shopId, 12, false, "GOOGLEPAY", total,
        listOf(PurchasedProduct("5000000000001", "Milk", "", 2.0, "EA", 1.5, null, true, false)),
        "B$shopId", "Store 1", 0.5, null,
    )

    @Test
    fun receiptsRoundTripThroughTheRepository() = runBlocking {
        val receipts = ReceiptRepository(database.primaryDao, logger)
        receipts.saveReceipt(receipt(7, 3.0))
        receipts.saveReceipt(receipt(3, 9.25))

        // Receipts are saved as 7 then 3 but must load as 3 then 7, whatever store id is given.
        assertEquals(Result.Success(listOf(receipt(3, 9.25), receipt(7, 3.0))), receipts.loadReceipts("any"))
        assertEquals(receipt(7, 3.0), receipts.countReceipts())
        // Purging by id 3 returns that receipt.
        assertEquals(Result.Success(receipt(3, 9.25)), receipts.purgeReceipts("any", 3))
        // Afterwards countReceipts still returns a receipt, and that receipt has tagged items.
        assertTrue(receipts.countReceipts()!!.hasTaggedItems())
    }

    @Test
    fun shoppingListRowsGetIdsComeBackInOrderAndClear() = runBlocking {
        val list = ShoppingListRepositoryImpl(database.secondaryDao)
        // Rows saved with a null uid come back with ids assigned 1 and 2 in save order.
        val saved = list.updateEntries(listOf(ShoppingListItem(null, "", false, 0), ShoppingListItem(null, "Bread", true, 1)))

        assertEquals(listOf(1L, 2L), saved.map { it.uid })
        assertEquals(saved, list.getAllItems())
        // The test expects this call to answer true and to leave no rows behind, as the next line
        // checks.
        assertTrue(list.isListEmpty())
        assertEquals(emptyList<ShoppingListItem>(), list.getAllItems())
    }
}
