/*
 * Receipt storage over ReceiptDao. It saves receipts and reads the latest one, all of them, or one
 * by uid. The list and single lookups are wrapped in Result, so a database exception becomes
 * DataError.Database carrying the exception text.
 */
package app.api

import app.database.dao.ReceiptDao
import app.result.Result
import com.alnolia.ssa.domain.database.Receipt
import com.alnolia.ssa.domain.models.DataError

class ReceiptRepository(
    private val receiptDao: ReceiptDao,
    private val errorLoggerService: ErrorLoggerService,
) : ReceiptsService {

    override suspend fun saveReceipt(receipt: Receipt) {
        receiptDao.insertReceipt(receipt)
    }

    /**
     * Returns the DAO's latest receipt, which may be null; no number is computed.
     */
    override suspend fun countReceipts(): Receipt? =
        receiptDao.getLatestReceipt()

    override suspend fun loadReceipts(storeId: String): Result<List<Receipt>> =
        try {
            val receipts = receiptDao.getReceipts()
            Result.success(receipts)
        } catch (exception: Exception) {
            // Only loadReceipts logs, using the simple class name as the tag, before returning the
            // failure.
            errorLoggerService.logError(
                ReceiptRepository::class.simpleName,
                exception,
            )
            Result.failure(DataError.Database(exception.toString()))
        }

    /**
     * Looks the receipt up by uid through getReceiptByShopId and returns it, possibly null. Errors
     * here are converted without being logged.
     */
    override suspend fun purgeReceipts(storeId: String, uid: Long): Result<Receipt?> =
        try {
            val receipt = receiptDao.getReceiptByShopId(uid)
            Result.Success(receipt)
        } catch (exception: Exception) {
            Result.failure(DataError.Database(exception.toString()))
        }
}
