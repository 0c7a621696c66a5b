package com.alnolia.ssa.domain.database

import X1.s_2
import app.database.dao.ReceiptDao
import app.database.dao.ShoppingListItemDao

/**
 * Subclasses supply the DAOs for receipts and shopping list items.
 */
abstract class SmartShopDatabase : s_2() {
    abstract fun getPrimaryDao(): ReceiptDao
    abstract fun getSecondaryDao(): ShoppingListItemDao
}
