/*
 * Abstract Room database whose subclass must supply a payment service and a receipt DAO.
 */
package com.alnolia.ssa.domain.database

import androidx.room.RoomDatabase
import com.alnolia.ssa.domain.services.PaymentService
import com.alnolia.ssa.domain.services.ReceiptDao

abstract class Database : RoomDatabase() {
    abstract val paymentService: PaymentService

    abstract val listService: ReceiptDao
}
