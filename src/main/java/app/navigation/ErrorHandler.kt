/*
 * Single entry point that callers hand a DataError to so it gets reported.
 */
package app.navigation

import com.alnolia.ssa.domain.models.DataError

/**
 * Shows a data error to the user (message, dialog or sign-in) and logs it.
 */
interface ErrorHandler {
    fun handleError(dataError: DataError)
}
