/*
 * Implements the Room database for two tables, ShoppingListItem and Receipt, at schema version 2.
 * Room calls createOpenHelper with its configuration, and the helper factory builds the SQLite
 * helper around a RoomOpenHelper. RoomOpenHelper then calls the delegate's callbacks to create,
 * drop, migrate, open or validate the schema. onOpen stores the opened database and starts
 * invalidation tracking over both tables. The two getters create their data-access objects on
 * first use and cache them with double-checked locking on this instance.
 */
package com.alnolia.ssa.domain.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.alnolia.ssa.domain.services.PaymentService;
import com.alnolia.ssa.domain.services.ReceiptDao;
import com.alnolia.ssa.domain.services.ReceiptDaoImpl;
import com.alnolia.ssa.domain.services.ShoppingListItemDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class Database_Impl extends Database {
  /**
   * Volatile so that a thread taking the unlocked fast path in a getter sees a fully constructed
   * object once the field is non-null.
   */
  private volatile ReceiptDao _receiptDao;

  private volatile PaymentService _paymentService;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so the tracker
    // watches only the two table names passed below.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "ShoppingListItem","Receipt");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version RoomOpenHelper compares with the version on disk to decide
    // between create, migrate or plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT lets SQLite assign uid when a row is inserted without one, and keeps that
        // id from being reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingListItem` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `label` TEXT NOT NULL, `checked` INTEGER NOT NULL, `position` INTEGER NOT NULL)");
        // shop_id is the whole primary key, so two receipts with the same shop_id cannot both be
        // stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Receipt` (`shop_id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `nectar_points_collected` INTEGER NOT NULL, `is_nectar_points_estimated` INTEGER NOT NULL, `payment_mode` TEXT NOT NULL, `total_price` REAL NOT NULL, `line_items` TEXT NOT NULL, `barcode` TEXT NOT NULL, `store_name` TEXT NOT NULL, PRIMARY KEY(`shop_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row. Its hash must equal the first hash passed to
        // RoomOpenHelper, because the stored value is compared with that hash when the database
        // opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ee76f2a10637d8bba1314a91a20cbfb5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ShoppingListItem`");
        _db.execSQL("DROP TABLE IF EXISTS `Receipt`");
        // Callbacks are told only after both tables are dropped. The null check covers a database
        // built with no callbacks registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised and before user callbacks run, so
        // both can already use the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room removes its FTS sync triggers before any migration runs so they cannot fire on
        // half-migrated tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, type, not-null, primary-key position, default and origin. For
        // example, uid is INTEGER, nullable and primary-key position 1, while the other columns
        // are not-null with position 0.
        final HashMap<String, TableInfo.Column> _columnsShoppingListItem = new HashMap<String, TableInfo.Column>(4);
        _columnsShoppingListItem.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, 1));
        _columnsShoppingListItem.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
        _columnsShoppingListItem.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, 1));
        _columnsShoppingListItem.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingListItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppingListItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppingListItem = new TableInfo("ShoppingListItem", _columnsShoppingListItem, _foreignKeysShoppingListItem, _indicesShoppingListItem);
        final TableInfo _existingShoppingListItem = TableInfo.read(_db, "ShoppingListItem");
        // Returns at the first mismatch, so Receipt is never checked when ShoppingListItem already
        // differs. The message lists the expected and found table descriptions.
        if (! _infoShoppingListItem.equals(_existingShoppingListItem)) {
          return new RoomOpenHelper.ValidationResult(false, "ShoppingListItem(com.alnolia.ssa.domain.models.ShoppingListItem).\n"
                  + " Expected:\n" + _infoShoppingListItem + "\n"
                  + " Found:\n" + _existingShoppingListItem);
        }
        final HashMap<String, TableInfo.Column> _columnsReceipt = new HashMap<String, TableInfo.Column>(9);
        _columnsReceipt.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", true, 1, null, 1));
        _columnsReceipt.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsReceipt.put("nectar_points_collected", new TableInfo.Column("nectar_points_collected", "INTEGER", true, 0, null, 1));
        _columnsReceipt.put("is_nectar_points_estimated", new TableInfo.Column("is_nectar_points_estimated", "INTEGER", true, 0, null, 1));
        _columnsReceipt.put("payment_mode", new TableInfo.Column("payment_mode", "TEXT", true, 0, null, 1));
        _columnsReceipt.put("total_price", new TableInfo.Column("total_price", "REAL", true, 0, null, 1));
        _columnsReceipt.put("line_items", new TableInfo.Column("line_items", "TEXT", true, 0, null, 1));
        _columnsReceipt.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 0, null, 1));
        _columnsReceipt.put("store_name", new TableInfo.Column("store_name", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReceipt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReceipt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReceipt = new TableInfo("Receipt", _columnsReceipt, _foreignKeysReceipt, _indicesReceipt);
        final TableInfo _existingReceipt = TableInfo.read(_db, "Receipt");
        if (! _infoReceipt.equals(_existingReceipt)) {
          return new RoomOpenHelper.ValidationResult(false, "Receipt(com.alnolia.ssa.domain.models.Receipt).\n"
                  + " Expected:\n" + _infoReceipt + "\n"
                  + " Found:\n" + _existingReceipt);
        }
        // Both live tables matched their expected column, foreign-key and index sets.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ee76f2a10637d8bba1314a91a20cbfb5", "f1c2e60a6823600f6a281a9e0d463f5f");
    // The context and database name come straight from Room's configuration, and the
    // RoomOpenHelper built above becomes the SQLite callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public ReceiptDao getListService() {
    // Fast path without locking once the object exists.
    if (_receiptDao != null) {
      return _receiptDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two racing threads still create only one
        // ReceiptDaoImpl.
        if(_receiptDao == null) {
          _receiptDao = new ReceiptDaoImpl(this);
        }
        return _receiptDao;
      }
    }
  }

  @Override
  public PaymentService getPaymentService() {
    if (_paymentService != null) {
      return _paymentService;
    } else {
      synchronized(this) {
        // Same double-checked pattern as getListService. The instance stored here and returned as
        // PaymentService is a ShoppingListItemDaoImpl.
        if(_paymentService == null) {
          _paymentService = new ShoppingListItemDaoImpl(this);
        }
        return _paymentService;
      }
    }
  }
}
