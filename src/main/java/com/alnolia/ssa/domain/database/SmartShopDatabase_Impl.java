/*
 * Builds the Room open helper for a two-table SQLite schema at version 8: ShoppingListItem rows,
 * and Receipt rows keyed by shop_id. The anonymous delegate creates, drops and validates those
 * tables, and it forwards lifecycle events to the registered callbacks. onOpen stores the database
 * handle and starts invalidation tracking over the same two tables. Each schema statement goes
 * through SQLiteInstrumentation.execSQL when the handle is an android SQLiteDatabase, and through
 * the handle's own execSQL otherwise. Both DAOs are built lazily, once, and cached, and
 * clearAllTables empties both tables in one transaction.
 */
package com.alnolia.ssa.domain.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import android.database.sqlite.SQLiteDatabase;

import app.database.dao.ReceiptDao;
import app.database.dao.ReceiptDaoImpl;
import app.database.dao.ShoppingListItemDao;
import app.database.dao.ShoppingListItemDaoImpl;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
public final class SmartShopDatabase_Impl extends SmartShopDatabase {
  /**
   * Cached ShoppingListItem DAO, null until getSecondaryDao first runs; volatile so the unlocked
   * read there sees an instance that was fully built inside the lock.
   */
  private volatile ShoppingListItemDao shoppingListDao;

  /**
   * Cached Receipt DAO, filled by the first getPrimaryDao call under the same locking rules as
   * shoppingListDao.
   */
  private volatile ReceiptDao receiptDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 8 is the schema version the helper opens the file at; the two strings passed after the
    // delegate are the identity hashes RoomOpenHelper checks against room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uid is AUTOINCREMENT, so ids of deleted rows are not handed out again; this column list
        // must stay identical to the expected ShoppingListItem map in onValidateSchema, or
        // validation reports a mismatch.
        if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingListItem` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `label` TEXT NOT NULL, `checked` INTEGER NOT NULL, `viewType` INTEGER NOT NULL)");
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `ShoppingListItem` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `label` TEXT NOT NULL, `checked` INTEGER NOT NULL, `viewType` INTEGER NOT NULL)");
        // shop_id is the primary key without AUTOINCREMENT, so rows keep the id the caller gives;
        // colleague_discount_total is the only nullable column, and the DEFAULT 0.0 on
        // total_savings must match the default text checked in onValidateSchema.
        if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("CREATE TABLE IF NOT EXISTS `Receipt` (`shop_id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `nectar_points_collected` INTEGER NOT NULL, `is_nectar_points_estimated` INTEGER NOT NULL, `payment_mode` TEXT NOT NULL, `total_price` REAL NOT NULL, `line_items` TEXT NOT NULL, `barcode` TEXT NOT NULL, `store_name` TEXT NOT NULL, `total_savings` REAL NOT NULL DEFAULT 0.0, `colleague_discount_total` REAL, PRIMARY KEY(`shop_id`))");
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `Receipt` (`shop_id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `nectar_points_collected` INTEGER NOT NULL, `is_nectar_points_estimated` INTEGER NOT NULL, `payment_mode` TEXT NOT NULL, `total_price` REAL NOT NULL, `line_items` TEXT NOT NULL, `barcode` TEXT NOT NULL, `store_name` TEXT NOT NULL, `total_savings` REAL NOT NULL DEFAULT 0.0, `colleague_discount_total` REAL, PRIMARY KEY(`shop_id`))");
        // room_master_table holds a single row at a fixed id with the schema's identity hash;
        // RoomOpenHelper compares it on later opens with the hash given to its constructor, so the
        // two strings must change together.
        if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3ece2697351ea72fbe9cf05e32e04962')");
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3ece2697351ea72fbe9cf05e32e04962')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two data tables are dropped; room_master_table stays, and the INSERT OR REPLACE
        // in createAllTables rewrites its row when the tables are created again.
        if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("DROP TABLE IF EXISTS `ShoppingListItem`");
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `ShoppingListItem`");
        if (!((Object) _db instanceof SQLiteDatabase)) _db.execSQL("DROP TABLE IF EXISTS `Receipt`");
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `Receipt`");
        // Callbacks hear of the destructive migration only after both drops have run; a null
        // callback list simply skips notification.
        if (SmartShopDatabase_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : SmartShopDatabase_Impl.this.mCallbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a new file, so registered callbacks see the empty tables
        // already in place.
        if (SmartShopDatabase_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : SmartShopDatabase_Impl.this.mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the invalidation tracker is set up and before callbacks run,
        // so both can reach the open database through this instance.
        SmartShopDatabase_Impl.this.mDatabase = _db;
        SmartShopDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (SmartShopDatabase_Impl.this.mCallbacks != null) {
          for (RoomDatabase.Callback _callback : SmartShopDatabase_Impl.this.mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes the library's FTS content-sync triggers, if any exist, before migrations change
        // the tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each TableInfo.Column gives name, SQL type, not-null flag, primary-key position (0 when
        // not in the key), default text and source; for example, uid is nullable at key position
        // 1, matching INTEGER PRIMARY KEY without NOT NULL in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsShoppingListItem = new HashMap<String, TableInfo.Column>(4);
        _columnsShoppingListItem.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, 1));
        _columnsShoppingListItem.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
        _columnsShoppingListItem.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, 1));
        _columnsShoppingListItem.put("viewType", new TableInfo.Column("viewType", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysShoppingListItem = new HashSet(0);
        final HashSet _indicesShoppingListItem = new HashSet(0);
        final TableInfo _infoShoppingListItem = new TableInfo("ShoppingListItem", _columnsShoppingListItem, _foreignKeysShoppingListItem, _indicesShoppingListItem);
        // TableInfo.read pulls the live table's definition from the database, and equals compares
        // it with the expected definition built above.
        final TableInfo _existingShoppingListItem = TableInfo.read(_db, "ShoppingListItem");
        if (!_infoShoppingListItem.equals(_existingShoppingListItem)) {
          // Validation stops at the first mismatch, so a broken ShoppingListItem table means
          // Receipt is never checked; the message carries both the expected and the found
          // definition.
          return new RoomOpenHelper.ValidationResult(false, "ShoppingListItem(com.alnolia.ssa.domain.database.ShoppingListItem).\n"
                  + " Expected:\n" + _infoShoppingListItem + "\n"
                  + " Found:\n" + _existingShoppingListItem);
        }
        final HashMap<String, TableInfo.Column> _columnsReceipt = new HashMap<String, TableInfo.Column>(11);
        _columnsReceipt.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", true, 1, null, 1));
        _columnsReceipt.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsReceipt.put("nectar_points_collected", new TableInfo.Column("nectar_points_collected", "INTEGER", true, 0, null, 1));
        _columnsReceipt.put("is_nectar_points_estimated", new TableInfo.Column("is_nectar_points_estimated", "INTEGER", true, 0, null, 1));
        _columnsReceipt.put("payment_mode", new TableInfo.Column("payment_mode", "TEXT", true, 0, null, 1));
        _columnsReceipt.put("total_price", new TableInfo.Column("total_price", "REAL", true, 0, null, 1));
        _columnsReceipt.put("line_items", new TableInfo.Column("line_items", "TEXT", true, 0, null, 1));
        _columnsReceipt.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 0, null, 1));
        _columnsReceipt.put("store_name", new TableInfo.Column("store_name", "TEXT", true, 0, null, 1));
        // The default is held as the text 0.0, matching the CREATE statement; a different spelling
        // such as 0 would not compare equal.
        _columnsReceipt.put("total_savings", new TableInfo.Column("total_savings", "REAL", true, 0, "0.0", 1));
        _columnsReceipt.put("colleague_discount_total", new TableInfo.Column("colleague_discount_total", "REAL", false, 0, null, 1));
        final HashSet _foreignKeysReceipt = new HashSet(0);
        final HashSet _indicesReceipt = new HashSet(0);
        final TableInfo _infoReceipt = new TableInfo("Receipt", _columnsReceipt, _foreignKeysReceipt, _indicesReceipt);
        final TableInfo _existingReceipt = TableInfo.read(_db, "Receipt");
        if (!_infoReceipt.equals(_existingReceipt)) {
          return new RoomOpenHelper.ValidationResult(false, "Receipt(com.alnolia.ssa.domain.database.Receipt).\n"
                  + " Expected:\n" + _infoReceipt + "\n"
                  + " Found:\n" + _existingReceipt);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3ece2697351ea72fbe9cf05e32e04962", "bb91c3699c811ff619f2b9fe1961bc39");
    // The framework helper takes the file name from the configuration and RoomOpenHelper as its
    // callback, so every create, upgrade and open event passes through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since the deletes, checkpoint and VACUUM below all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction; if either throws, setTransactionSuccessful is skipped
      // and both tables are left as they were.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ShoppingListItem`");
      _db.execSQL("DELETE FROM `Receipt`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Tracks changes to the two data tables only; the empty maps mean there are no FTS shadow
    // tables and no views to map onto them.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "ShoppingListItem","Receipt");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing, so the
    // base class can check those converters were supplied.
    final HashMap<Class<?>, List<Class<?>>> __daoMap = new HashMap<Class<?>, List<Class<?>>>();
    __daoMap.put(ShoppingListItemDao.class, ShoppingListItemDaoImpl.getRequiredConverters());
    __daoMap.put(ReceiptDao.class, ReceiptDaoImpl.getRequiredConverters());
    return __daoMap;
  }

  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    // No automatic migrations are declared, so the map argument is ignored and the list is always
    // empty.
    return new ArrayList<>();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // No auto-migration spec classes are required either; each call returns a new empty set.
    final HashSet __migrationsSet = new HashSet<>();
    return __migrationsSet;
  }

  @Override
  public ShoppingListItemDao getSecondaryDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // inside the lock keeps two threads that both saw null from building two DAOs.
    if (shoppingListDao != null) {
      return shoppingListDao;
    } else {
      synchronized(this) {
        if(shoppingListDao == null) {
          shoppingListDao = new ShoppingListItemDaoImpl(this);
        }
        return shoppingListDao;
      }
    }
  }

  @Override
  public ReceiptDao getPrimaryDao() {
    // Same lazy pattern for the Receipt DAO, guarded by the same instance lock as getSecondaryDao.
    if (receiptDao != null) {
      return receiptDao;
    } else {
      synchronized(this) {
        if(receiptDao == null) {
          receiptDao = new ReceiptDaoImpl(this);
        }
        return receiptDao;
      }
    }
  }
}
