/*
 * Stores and reads Receipt rows in a SQLite table through Room. Each Receipt field maps to one of
 * eleven columns, and the product list is flattened into a single text column by
 * PurchasedProductTypeConverter. Each method wraps its SQL in a Callable and hands it, with the
 * caller's continuation, to CoroutinesRoom.execute, which runs the work on Room's executor and
 * resumes the coroutine with the result. Inserts go through one insertion adapter built in the
 * constructor and run inside an explicit transaction. Reads acquire a pooled query, map cursor
 * rows by column name, and release both the cursor and the query in finally. The write path and
 * the read paths share one converter, so the text written on insert must parse back to a non-null
 * list on read.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alnolia.ssa.domain.database.Receipt;
import com.alnolia.ssa.domain.models.PurchasedProduct;
import com.alnolia.ssa.domain.models.PurchasedProductTypeConverter;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Implements ReceiptDao against a single RoomDatabase. All fields are final and set at
 * construction, so one instance can serve any number of calls.
 */
@SuppressWarnings("ALL")
public final class ReceiptDaoImpl implements ReceiptDao {
    /**
     * Every query and transaction runs against this database. The anonymous callables reach it
     * through ReceiptDaoImpl.this, so they use the same instance the insertion adapter was built
     * with.
     */
    private final RoomDatabase database;
    /**
     * This prepared INSERT OR REPLACE for Receipt is created once in the constructor and reused by
     * every insertReceipt call. Its SQL text and its bind order must stay in step.
     */
    private final EntityInsertionAdapter insertionAdapter;
    /**
     * One converter instance is shared by bind, which turns products into text, and by all three
     * readers, which turn text back into products.
     */
    private final PurchasedProductTypeConverter productTypeConverter = new PurchasedProductTypeConverter();

    public ReceiptDaoImpl(final RoomDatabase database) {
        this.database = database;
        // The adapter compiles the SQL from createQuery and calls bind once per entity.
        // Placeholders 1 to 11 follow the column order listed in that SQL.
        insertionAdapter = new EntityInsertionAdapter<Receipt>(database) {
            @Override
            protected String createQuery() {
                // With OR REPLACE, an insert that conflicts on a primary key or unique constraint
                // deletes the old row and writes the new one instead of throwing.
                return "INSERT OR REPLACE INTO `Receipt` (`shop_id`,`timestamp`,`nectar_points_collected`,`is_nectar_points_estimated`,`payment_mode`,`total_price`,`line_items`,`barcode`,`store_name`,`total_savings`,`colleague_discount_total`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Receipt receipt) {
                statement.bindLong(1, receipt.getShopId());
                statement.bindLong(2, receipt.getTimestamp());
                statement.bindLong(3, receipt.getNectarPointsCollected());
                // The boolean is stored as 1 or 0, and the readers treat any non-zero value as
                // true.
                statement.bindLong(4, (receipt.isNectarPointsEstimated() ? 1 : 0));
                statement.bindString(5, receipt.getPaymentMode());
                // getTotalPaid is written to total_price, and the readers pass that column back as
                // the totalPaid constructor argument, so the value round-trips under different
                // names.
                statement.bindDouble(6, receipt.getTotalPaid());
                // The whole product list becomes one text value here, and the readers rebuild it
                // with stringToProducts on the same converter.
                statement.bindString(7, productTypeConverter.productsToString(receipt.getProducts()));
                statement.bindString(8, receipt.getBarcode());
                statement.bindString(9, receipt.getStoreName());
                statement.bindDouble(10, receipt.getTotalSavings());
                // A null colleague discount total is bound as SQL NULL rather than 0. This lets
                // the readers tell a missing total apart from 0.0.
                if (receipt.getColleagueDiscountTotal() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindDouble(11, receipt.getColleagueDiscountTotal());
                }
            }
        };
    }

    /**
     * Reports an empty list of externally supplied type converters. The only converter used here
     * is the field created inline.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // app.database.dao.ReceiptDao
    public Object getReceipts(Continuation continuation) {
        // The query has no placeholders, hence 0 bind slots. It comes from a pool and must be
        // released exactly once, which the finally block below does.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM receipt ORDER BY shop_id", 0);
        // A fresh signal is created for each call and handed to CoroutinesRoom.execute together
        // with the callable.
        CancellationSignal createCancellationSignal = DBUtil.createCancellationSignal();
        // Passing false means Room opens no transaction around this read.
        return CoroutinesRoom.execute(database, false, createCancellationSignal, new Callable<List>() {
            @Override // java.util.concurrent.Callable
            public final List call() {
                Cursor cursorQuery = DBUtil.query(ReceiptDaoImpl.this.database, query, false, null);
                try {
                    // Columns are looked up by name, so the mapping does not depend on column
                    // order in the table. A missing column throws before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "shop_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "timestamp");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "nectar_points_collected");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_nectar_points_estimated");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "payment_mode");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "total_price");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "line_items");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "barcode");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "store_name");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "total_savings");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "colleague_discount_total");
                    // getCount sizes the list up front. The loop then visits each row once, in the
                    // ORDER BY order.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        long shopId = cursorQuery.getLong(columnIndexOrThrow);
                        long timestamp = cursorQuery.getLong(columnIndexOrThrow2);
                        int nectarPointsCollected = cursorQuery.getInt(columnIndexOrThrow3);
                        // Any non-zero stored value reads back as true, matching the 1 or 0 that
                        // bind writes.
                        boolean nectarPointsEstimated = cursorQuery.getInt(columnIndexOrThrow4) != 0;
                        String paymentMode = cursorQuery.getString(columnIndexOrThrow5);
                        double totalPaid = cursorQuery.getDouble(columnIndexOrThrow6);
                        // Rebuilds the product list from its stored text. A null result aborts the
                        // whole read with the exception below, so no Receipt is built without
                        // products.
                        List<PurchasedProduct> products = ReceiptDaoImpl.this.productTypeConverter.stringToProducts(cursorQuery.getString(columnIndexOrThrow7));
                        if (products == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.alnolia.ssa.domain.models.PurchasedProduct>', but it was NULL.");
                        }
                        // Arguments follow the Receipt constructor order. The isNull check keeps a
                        // stored NULL discount as null, because getDouble on a NULL column yields
                        // 0.0 on Android cursors.
                        arrayList.add(new Receipt(shopId, timestamp, nectarPointsCollected, nectarPointsEstimated, paymentMode, totalPaid, products, cursorQuery.getString(columnIndexOrThrow8), cursorQuery.getString(columnIndexOrThrow9), cursorQuery.getDouble(columnIndexOrThrow10), cursorQuery.isNull(columnIndexOrThrow11) ? null : Double.valueOf(cursorQuery.getDouble(columnIndexOrThrow11))));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed and the query returned to the pool on every exit,
                    // including the null-products exception.
                    cursorQuery.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.database.dao.ReceiptDao
    public Object insertReceipt(final Receipt receipt, Continuation continuation) {
        // Passing true runs the callable on Room's transaction path, and the callable also opens
        // its own transaction explicitly.
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public final Long call() {
                long id;
                ReceiptDaoImpl.this.database.beginTransaction();
                try {
                    id = ReceiptDaoImpl.this.insertionAdapter.insertAndReturnId(receipt);
                    // This line is reached only if the insert returns normally. If the insert
                    // throws, endTransaction rolls it back and the exception propagates to the
                    // caller's coroutine.
                    ReceiptDaoImpl.this.database.setTransactionSuccessful();
                } finally {
                    ReceiptDaoImpl.this.database.endTransaction();
                }
                // id is assigned inside the try, and control reaches this line only when that
                // assignment and the commit both succeeded.
                return Long.valueOf(id);
            }
        }, continuation);
    }

    @Override // app.database.dao.ReceiptDao
    public Object getLatestReceipt(Continuation continuation) {
        // DESC with LIMIT 1 leaves at most one row, so the reader below only needs moveToFirst,
        // with no loop.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM receipt ORDER BY shop_id DESC LIMIT 1", 0);
        CancellationSignal createCancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, createCancellationSignal, new Callable<Receipt>() {
            @Override // java.util.concurrent.Callable
            public final Receipt call() {
                Receipt receipt;
                Cursor cursorQuery = DBUtil.query(ReceiptDaoImpl.this.database, query, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "shop_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "timestamp");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "nectar_points_collected");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_nectar_points_estimated");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "payment_mode");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "total_price");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "line_items");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "barcode");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "store_name");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "total_savings");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "colleague_discount_total");
                    // moveToFirst is false for an empty result, which makes the method return null
                    // instead of throwing.
                    if (cursorQuery.moveToFirst()) {
                        long shopId = cursorQuery.getLong(columnIndexOrThrow);
                        long timestamp = cursorQuery.getLong(columnIndexOrThrow2);
                        int nectarPointsCollected = cursorQuery.getInt(columnIndexOrThrow3);
                        boolean nectarPointsEstimated = cursorQuery.getInt(columnIndexOrThrow4) != 0;
                        String paymentMode = cursorQuery.getString(columnIndexOrThrow5);
                        double totalPaid = cursorQuery.getDouble(columnIndexOrThrow6);
                        // Same rule as in getReceipts: if the stored product text converts to
                        // null, the whole read fails rather than returning a partial receipt.
                        List<PurchasedProduct> products = ReceiptDaoImpl.this.productTypeConverter.stringToProducts(cursorQuery.getString(columnIndexOrThrow7));
                        if (products == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.alnolia.ssa.domain.models.PurchasedProduct>', but it was NULL.");
                        }
                        receipt = new Receipt(shopId, timestamp, nectarPointsCollected, nectarPointsEstimated, paymentMode, totalPaid, products, cursorQuery.getString(columnIndexOrThrow8), cursorQuery.getString(columnIndexOrThrow9), cursorQuery.getDouble(columnIndexOrThrow10), cursorQuery.isNull(columnIndexOrThrow11) ? null : Double.valueOf(cursorQuery.getDouble(columnIndexOrThrow11)));
                    } else {
                        receipt = null;
                    }
                    return receipt;
                } finally {
                    cursorQuery.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.database.dao.ReceiptDao
    public Object getReceiptByShopId(long shopId, Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM receipt WHERE shop_id = ?", 1);
        // The argument is bound before execute, so the callable receives a fully prepared query.
        // Slot 1 is the only placeholder in the SQL.
        query.bindLong(1, shopId);
        CancellationSignal createCancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, createCancellationSignal, new Callable<Receipt>() {
            @Override // java.util.concurrent.Callable
            public final Receipt call() {
                Receipt receipt;
                Cursor cursorQuery = DBUtil.query(ReceiptDaoImpl.this.database, query, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "shop_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "timestamp");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "nectar_points_collected");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_nectar_points_estimated");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "payment_mode");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "total_price");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "line_items");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "barcode");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "store_name");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "total_savings");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "colleague_discount_total");
                    if (cursorQuery.moveToFirst()) {
                        // Named rowShopId to keep it apart from the shopId parameter. It holds the
                        // stored column value, which equals the argument for a matching row.
                        long rowShopId = cursorQuery.getLong(columnIndexOrThrow);
                        long timestamp = cursorQuery.getLong(columnIndexOrThrow2);
                        int nectarPointsCollected = cursorQuery.getInt(columnIndexOrThrow3);
                        boolean nectarPointsEstimated = cursorQuery.getInt(columnIndexOrThrow4) != 0;
                        String paymentMode = cursorQuery.getString(columnIndexOrThrow5);
                        double totalPaid = cursorQuery.getDouble(columnIndexOrThrow6);
                        List<PurchasedProduct> products = ReceiptDaoImpl.this.productTypeConverter.stringToProducts(cursorQuery.getString(columnIndexOrThrow7));
                        if (products == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.alnolia.ssa.domain.models.PurchasedProduct>', but it was NULL.");
                        }
                        receipt = new Receipt(rowShopId, timestamp, nectarPointsCollected, nectarPointsEstimated, paymentMode, totalPaid, products, cursorQuery.getString(columnIndexOrThrow8), cursorQuery.getString(columnIndexOrThrow9), cursorQuery.getDouble(columnIndexOrThrow10), cursorQuery.isNull(columnIndexOrThrow11) ? null : Double.valueOf(cursorQuery.getDouble(columnIndexOrThrow11)));
                    } else {
                        receipt = null;
                    }
                    return receipt;
                } finally {
                    // The cursor is closed and the pooled query released on every exit, whether a
                    // row was found, none was found, or the product check threw.
                    cursorQuery.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
