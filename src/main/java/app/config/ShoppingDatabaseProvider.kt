/*
 * Builds the Room database for the shopping list and receipts and supplies the chain of migrations
 * that upgrades an existing database, one step at a time, from any version 1 to 7 up to 8.
 * getDatabase builds a new instance on every call and stores it in the shared field, replacing any
 * earlier one. The checked-item helpers at the bottom query the temporary table that migration 2→3
 * creates, so they only work while that migration runs.
 */
package app.config

import androidx.room.Room
import androidx.room.migration.Migration
import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import com.alnolia.ssa.domain.database.SmartShopDatabase

object ShoppingDatabaseProvider {

    private lateinit var localSmartShopDatabase: SmartShopDatabase

    fun getDatabase(applicationContext: Context): SmartShopDatabase {
        // Room runs the registered steps in sequence from the stored version. For example, a
        // version 3 database runs 3→4, 4→5, 5→6, 6→7 and 7→8 in that order.
        localSmartShopDatabase = Room.databaseBuilder(applicationContext, SmartShopDatabase::class.java, "shopping_list")
            .addMigrations(MIGRATION_1_2)
            .addMigrations(MIGRATION_2_3)
            .addMigrations(MIGRATION_3_4)
            .addMigrations(MIGRATION_4_5)
            .addMigrations(MIGRATION_5_6)
            .addMigrations(MIGRATION_6_7)
            .addMigrations(MIGRATION_7_8)
            .build()

        return localSmartShopDatabase
    }

    /**
     * Adds the Receipt table keyed by shop_id. IF NOT EXISTS keeps this from failing if the table
     * is already present.
     */
    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `Receipt` (`shop_id` INTEGER NOT NULL," +
                "`timestamp` INTEGER NOT NULL, " +
                "`nectar_points_collected` INTEGER NOT NULL," +
                "`is_nectar_points_estimated` INTEGER NOT NULL, " +
                "`payment_mode` TEXT NOT NULL," +
                "`total_price` REAL NOT NULL, " +
                "`line_items` TEXT NOT NULL, " +
                "`barcode` TEXT NOT NULL," +
                "`store_name` TEXT NOT NULL, " +
                "PRIMARY KEY(`shop_id`))")
        }
    }

    private val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The old table is renamed first so its rows stay readable while the new schema is
            // created under the original name. The new schema has an autoincrement uid and a
            // viewType column instead of position.
            database.execSQL("ALTER TABLE `ShoppingListItem` RENAME TO `temp_shopping_list`")

            database.execSQL("CREATE TABLE `ShoppingListItem` (" +
                "`uid` INTEGER PRIMARY KEY AUTOINCREMENT," +
                "`label` TEXT NOT NULL, " +
                "`checked` INTEGER NOT NULL, " +
                "`viewType` INTEGER NOT NULL)")

            // Unchecked rows go in first, after a blank row of view type 0. Then a blank row of
            // view type 2 heads the checked rows. Each group keeps its old position order, and an
            // empty group gets no blank row.
            if (hasUncheckedItems(database)) {

                // add empty row with view type 0, then all unchecked items
                database.execSQL("INSERT INTO `ShoppingListItem` (`label`, `checked`, `viewType`) VALUES ('', '0', 0)")

                database.execSQL("INSERT INTO `ShoppingListItem` (`label`, `checked`, `viewType`) " +
                    "SELECT `label`, `checked`, 1 FROM temp_shopping_list WHERE `checked` = 0 ORDER BY `position` ASC")
            }

            if (hasCheckedItems(database)) {
                // add empty row to db with view type
                database.execSQL("INSERT INTO `ShoppingListItem` (`label`, `checked`, `viewType`) VALUES ('', '0', 2)")

                // add all checked items to db
                database.execSQL("INSERT INTO `ShoppingListItem` (`label`, `checked`, `viewType`) " +
                    "SELECT `label`, `checked`, 1 FROM temp_shopping_list WHERE `checked` = 1 ORDER BY `position` ASC")
            }

            // set all default list items to standard item
            database.execSQL("UPDATE `ShoppingListItem` SET `viewType`= 1 WHERE `viewType` != 0 AND `viewType` != 2")
            // Dropped only after both inserts have copied their rows out of it.
            database.execSQL("DROP TABLE temp_shopping_list")
        }
    }

    private val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Every row with a non-empty label becomes view type 1; blank header rows keep their
            // type.
            database.execSQL("UPDATE `ShoppingListItem` SET `viewType` = 1 WHERE length(`label`) > 0")
        }
    }

    private val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // A NOT NULL column needs a default, so existing receipts get 0.0.
            database.execSQL("ALTER TABLE `Receipt` ADD COLUMN `total_savings` REAL NOT NULL DEFAULT 0.0")
        }
    }

    private val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // A nullable column, so existing receipts read NULL here.
            database.execSQL("ALTER TABLE `Receipt` ADD COLUMN `colleague_discount_total` REAL DEFAULT NULL")
        }
    }

    private val MIGRATION_6_7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `Receipt` ADD COLUMN `drs_total` REAL DEFAULT NULL")
        }
    }

    private val MIGRATION_7_8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Rebuilds Receipt without the drs_total column added in 6→7. A copy is created and
            // filled, the old table is dropped, and the copy is renamed back to Receipt. The
            // INSERT names no columns, so the SELECT order must match this table's column order.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Receipt_Backup` (" +
                "`shop_id` INTEGER NOT NULL," +
                "`timestamp` INTEGER NOT NULL, " +
                "`nectar_points_collected` INTEGER NOT NULL," +
                "`is_nectar_points_estimated` INTEGER NOT NULL, " +
                "`payment_mode` TEXT NOT NULL," +
                "`total_price` REAL NOT NULL, " +
                "`line_items` TEXT NOT NULL, " +
                "`barcode` TEXT NOT NULL," +
                "`store_name` TEXT NOT NULL, " +
                "`total_savings` REAL NOT NULL DEFAULT 0.0," +
                "`colleague_discount_total` REAL DEFAULT NULL, " +
                "PRIMARY KEY(`shop_id`))")

            database.execSQL("INSERT INTO `Receipt_Backup` " +
                "SELECT `shop_id`, `timestamp`, `nectar_points_collected`," +
                "`is_nectar_points_estimated`, `payment_mode`, `total_price`, `line_items`," +
                "`barcode`, `store_name`, `total_savings`, `colleague_discount_total` FROM `Receipt`")

            database.execSQL("DROP TABLE `Receipt`")
            database.execSQL("ALTER TABLE `Receipt_Backup` RENAME to `Receipt`")
        }
    }

    private fun hasItemWithChecked(database: SupportSQLiteDatabase, checked: Int): Boolean {
        // LIMIT 1 stops at the first match, so the count is 1 when any row has that checked value
        // and 0 otherwise.
        val nQuery = database.query("SELECT 1 FROM temp_shopping_list WHERE checked = $checked LIMIT 1")
        return nQuery.getCount() > 0
    }

    private fun hasCheckedItems(database: SupportSQLiteDatabase): Boolean {
        return hasItemWithChecked(database, 1)
    }

    private fun hasUncheckedItems(database: SupportSQLiteDatabase): Boolean = hasItemWithChecked(database, 0)
}
