/*
 * Loading and purging work per store, purging also by a Long uid, and both answer with the app's
 * Result; saving does not.
 */
package app.api

import app.result.Result
import com.alnolia.ssa.domain.database.Receipt

/** The receipts kept on the device. */
interface ReceiptsService {
    suspend fun saveReceipt(receipt: Receipt)
    suspend fun countReceipts(): Receipt?
    suspend fun loadReceipts(storeId: String): Result<List<Receipt>>
    suspend fun purgeReceipts(storeId: String, uid: Long): Result<Receipt?>
}
