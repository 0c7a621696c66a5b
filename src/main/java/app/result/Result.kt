/*
 * Success holds a value, and Failure holds only a DataError. Because Failure is Result<Nothing>,
 * covariance lets it stand for any Result<T>.
 */
package app.result

import com.alnolia.ssa.domain.models.DataError

/**
 * Outcome of a repository call: the value, or the DataError it failed with.
 */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    data class Failure(val error: DataError) : Result<Nothing>()

    companion object {
        fun <T> success(value: T): Result<T> = Success(value)
        fun failure(error: DataError): Result<Nothing> = Failure(error)
    }
}
