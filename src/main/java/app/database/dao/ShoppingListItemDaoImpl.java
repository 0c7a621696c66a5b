/*
 * Persists ShoppingListItem rows, each with a uid, a label, a checked flag and a view type, in a
 * SQLite table through Room. Reads map cursor rows back into items ordered by uid. Inserts use a
 * prepared INSERT OR REPLACE adapter, and clearing uses one shared DELETE statement. Every method
 * hands a Callable and the caller's continuation to CoroutinesRoom.execute. Each write runs inside
 * an explicit transaction that commits only if its statement completes.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("ALL")
public final class ShoppingListItemDaoImpl implements ShoppingListItemDao {
    private final RoomDatabase database;
    /**
     * This prepared INSERT OR REPLACE is built once in the constructor and reused for every
     * insert. Its bind positions 1 to 4 match the column list in its SQL.
     */
    private final EntityInsertionAdapter insertionAdapter;
    private final EntityDeletionOrUpdateAdapter deleteAdapter;
    /**
     * A statement shared across calls. Each deleteAllItems call acquires it and must release it
     * when done so later calls can reuse it.
     */
    private final SharedSQLiteStatement deleteAllAdapter;

    public ShoppingListItemDaoImpl(final RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<ShoppingListItem>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `ShoppingListItem` (`uid`,`label`,`checked`,`viewType`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ShoppingListItem shoppingListItem) {
                // uid is nullable, and a null uid is bound as SQL NULL. insertAndReturnId then
                // reports the rowid SQLite gives the written row.
                if (shoppingListItem.getUid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, shoppingListItem.getUid());
                }
                statement.bindString(2, shoppingListItem.getLabel());
                // checked is stored as 1 or 0, and getAllItems reads any non-zero value as true.
                statement.bindLong(3, (shoppingListItem.isChecked() ? 1 : 0));
                statement.bindLong(4, shoppingListItem.getViewType());
            }
        };
        deleteAdapter = new EntityDeletionOrUpdateAdapter<ShoppingListItem>(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `ShoppingListItem` WHERE `uid` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ShoppingListItem shoppingListItem) {
                if (shoppingListItem.getUid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, shoppingListItem.getUid());
                }
            }
        };
        // The DELETE takes no arguments and removes every row, so the one compiled statement can
        // be reused unchanged on each call.
        deleteAllAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM shoppingListItem";
            }
        };
    }

    /**
     * Reports an empty list of externally supplied type converters.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // app.database.dao.ShoppingListItemDao
    public Object getAllItems(Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM shoppingListItem ORDER BY uid", 0);
        CancellationSignal createCancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, createCancellationSignal, new Callable<List>() {
            @Override // java.util.concurrent.Callable
            public final List call() {
                Cursor cursorQuery = DBUtil.query(ShoppingListItemDaoImpl.this.database, query, false, null);
                try {
                    // Columns are resolved by name before the loop, and a missing column throws
                    // before any item is built.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "uid");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "label");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "checked");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "viewType");
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // isNull is checked first so a NULL uid comes back as null rather than 0.
                        Long uid = cursorQuery.isNull(columnIndexOrThrow) ? null : Long.valueOf(cursorQuery.getLong(columnIndexOrThrow));
                        String label = cursorQuery.getString(columnIndexOrThrow2);
                        boolean checked = cursorQuery.getInt(columnIndexOrThrow3) != 0;
                        int viewType = cursorQuery.getInt(columnIndexOrThrow4);
                        arrayList.add(new ShoppingListItem(uid, label, checked, viewType));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    // The cursor is closed and the pooled query released on every exit from the
                    // callable.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.database.dao.ShoppingListItemDao
    public Object insertItem(final ShoppingListItem shoppingListItem, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public final Long call() {
                long id;
                ShoppingListItemDaoImpl.this.database.beginTransaction();
                try {
                    id = ShoppingListItemDaoImpl.this.insertionAdapter.insertAndReturnId(shoppingListItem);
                    // Reached only if the insert returned normally. Otherwise endTransaction rolls
                    // the insert back and the exception reaches the caller's coroutine.
                    ShoppingListItemDaoImpl.this.database.setTransactionSuccessful();
                } finally {
                    ShoppingListItemDaoImpl.this.database.endTransaction();
                }
                return Long.valueOf(id);
            }
        }, continuation);
    }

    @Override // app.database.dao.ShoppingListItemDao
    public Object deleteAllItems(Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public final Unit call() {
                // The statement is acquired before the transaction begins and released in the
                // outer finally, after endTransaction, so it goes back to the shared holder even
                // if the delete throws.
                SupportSQLiteStatement statement = ShoppingListItemDaoImpl.this.deleteAllAdapter.acquire();
                try {
                    ShoppingListItemDaoImpl.this.database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ShoppingListItemDaoImpl.this.database.setTransactionSuccessful();
                        // Returning from inside the try still runs both finally blocks in order:
                        // first the transaction ends as committed, then the statement is released.
                        return Unit.INSTANCE;
                    } finally {
                        ShoppingListItemDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    ShoppingListItemDaoImpl.this.deleteAllAdapter.release(statement);
                }
            }
        }, continuation);
    }
}
