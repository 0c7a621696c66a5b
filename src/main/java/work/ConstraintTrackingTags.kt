package work

import androidx.work.impl.utils.futures.c_2
import logging.WorkLogger

internal val TAG: String = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr")

/**
 * Both checks call private helpers that differ only in which value is passed to taskExecutor.p.
 */
internal fun isBatteryNotLow(taskExecutor: c_2): Boolean =
    checkBatteryNotLow(taskExecutor)

internal fun isStorageNotLow(taskExecutor: c_2): Boolean =
    checkStorageNotLow(taskExecutor)

private fun checkBatteryNotLow(taskExecutor: c_2): Boolean =
    taskExecutor.p(androidx.work.c_2.a_2.a())

private fun checkStorageNotLow(taskExecutor: c_2): Boolean =
    taskExecutor.p(androidx.work.c_2.a_2.b())
