package com.alnolia.ssa.domain.models

import com.google.gson.annotations.SerializedName

sealed class DataError : Exception() {
    object Timeout :
        DataError()
    object Unauthorized :
        DataError()
    /**
     * A code of -1 means no code was supplied.
     */
    data class Locked(val code : Int = -1) :
        DataError()
    object NoData : DataError()
    data class BadRequest(val code : Int = -1) :
        DataError()
    data class Forbidden(val code : Int = -1, val callCentreNumber: String = "0800 1234567") :
        DataError()
    data class Gone(val code: Int = -1) : DataError()
    data class NotFound(val code : Int = -1) :
        DataError()

    object Unknown : DataError()

    object WifiLogin : DataError()
    data class ApiProblem(
        val detail: String = "",
        val code : Int = -1,
        val meta: Meta = Meta(),
        var retry : Boolean = false
    ) : DataError()
    data class JsonError(val detail: String = "" ) :
        DataError()
    data class Conflict(
        val code : Int = -1
    ) :
        DataError()
    data class Database(val detail: String = "" ) :
        DataError()
    data class Unexpected(val throwable: Throwable) : DataError()

    data class Network(
        val code: Int,
        override val message: String
    ) : DataError()

    /**
     * Only Timeout and WifiLogin count here; Network, Unknown and the HTTP-status cases all return
     * false, so callers branching on this treat a Network error as a non-network failure.
     */
    fun isNetworkError() : Boolean {
        return this is Timeout || this is WifiLogin
    }

    data class Meta(
        @SerializedName("call_centre_number")
        val callCentreNumber: String = "0800 1234567"
    )

}
