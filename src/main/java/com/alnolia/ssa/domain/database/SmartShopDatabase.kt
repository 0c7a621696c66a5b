/*
 * Declares the two DAO accessors that Room's generated database must supply, one returning a
 * ReceiptDao and one returning a ShoppingListItemDao.
 */
package com.alnolia.ssa.domain.database

import androidx.room.RoomDatabase
import app.database.dao.ReceiptDao
import app.database.dao.ShoppingListItemDao

abstract class SmartShopDatabase : RoomDatabase() {
    abstract val primaryDao: ReceiptDao
    abstract val secondaryDao: ShoppingListItemDao
}
