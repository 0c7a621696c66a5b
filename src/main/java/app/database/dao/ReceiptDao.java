/*
 * Declares suspending receipt operations in continuation-passing form: list every receipt, insert
 * one and get back its row id, fetch the latest receipt, and fetch a receipt by shop id.
 */
package app.database.dao;

import com.alnolia.ssa.domain.database.Receipt;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ReceiptDao {
    Object getReceipts(Continuation<? super List<? extends Receipt>> continuation);

    Object insertReceipt(Receipt receipt, Continuation<? super Long> continuation);

    Object getLatestReceipt(Continuation<? super Receipt> continuation);

    Object getReceiptByShopId(long shopId, Continuation<? super Receipt> continuation);
}
