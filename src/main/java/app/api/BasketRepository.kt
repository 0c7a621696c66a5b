/*
 * Suspends and answers with the app's Result, which holds either a Version or a failure.
 */
package app.api

import app.result.Result
import com.alnolia.ssa.domain.models.Version

/** Reads the minimum app version the back end asks for. */
interface BasketRepository {
    suspend fun fetchAndroidVersion(): Result<Version>
}
