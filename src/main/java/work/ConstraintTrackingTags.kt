/*
 * Provides a logging tag and two helpers that complete a SettableFuture of worker results: the
 * battery check completes it with failure and the storage check with retry.
 */
package work

import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.utils.futures.SettableFuture

/**
 * Logger.tagWithPrefix adds WorkManager's shared prefix to the given name.
 */
internal val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

/**
 * Both checks call private helpers that differ only in which value is passed to taskExecutor.set.
 */
internal fun isBatteryNotLow(taskExecutor: SettableFuture<ListenableWorker.Result>): Boolean =
    checkBatteryNotLow(taskExecutor)

internal fun isStorageNotLow(taskExecutor: SettableFuture<ListenableWorker.Result>): Boolean =
    checkStorageNotLow(taskExecutor)

/**
 * set returns true only if this call completed the future, and false if the future already held a
 * result.
 */
private fun checkBatteryNotLow(taskExecutor: SettableFuture<ListenableWorker.Result>): Boolean =
    taskExecutor.set(ListenableWorker.Result.failure())

private fun checkStorageNotLow(taskExecutor: SettableFuture<ListenableWorker.Result>): Boolean =
    taskExecutor.set(ListenableWorker.Result.retry())
