/*
 * Defines a closed set of error types that extend Exception, so they can be thrown and also
 * matched exhaustively in when expressions. Most variants carry an optional numeric code that
 * defaults to -1 when none is given. ApiProblem holds a server error code, and the top-level
 * extension predicates classify it by comparing that code with the named constants at the end or
 * with small literal lists.
 */
package com.alnolia.ssa.domain.models

import com.google.gson.annotations.SerializedName

sealed class DataError : Exception() {
    object Timeout :
        DataError()
    object Unauthorized :
        DataError()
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
    /**
     * retry is the only var in the hierarchy, so it can be flipped on an existing instance, and
     * because it is a constructor property it takes part in data class equality.
     */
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

    /**
     * Overriding message makes Exception.message non-null for this variant.
     */
    data class Network(
        val code: Int,
        override val message: String
    ) : DataError()

    /**
     * Only Timeout and WifiLogin return true, so a Network instance returns false here.
     */
    fun isNetworkError() : Boolean {
        return this is Timeout || this is WifiLogin
    }

    /**
     * Gson reads the call_centre_number JSON key into callCentreNumber, and the default applies
     * when Meta is built in code.
     */
    data class Meta(
        @SerializedName("call_centre_number")
        val callCentreNumber: String = "0800 1234567"
    )

}

/**
 * A code passes if it appears anywhere in the list, so with code 1102 isItemNotFound returns true.
 */
fun DataError.ApiProblem.isSELWithTooManyEANs() =
    listOf(1143).contains(code)

fun DataError.ApiProblem.isSELWithPriceWeightEmbeddedEAN() =
    listOf(1144).contains(code)

fun DataError.ApiProblem.isItemNotFound() =
    listOf(1005, 1102, 1121).contains(code)

/**
 * Each single-code check is a plain equality, so an ApiProblem left at the default code of -1
 * matches none of them.
 */
fun DataError.ApiProblem.isSELProduceWithCatchWeight() = code == SEL_PRODUCE_WITH_CATCH_WEIGHT

fun DataError.ApiProblem.isAlcoholOutOfHoursRestriction() = code == ALCOHOL_OUT_OF_HOURS_RESTRICTION

fun DataError.ApiProblem.isMaxQuantityRestriction() = code == MAX_QUANTITY_RESTRICTION

fun DataError.ApiProblem.isQuantityRestriction() = code == QUANTITY_RESTRICTION

fun DataError.ApiProblem.isInvalidQRCode() = code == INVALID_QR_CODE_ERROR

fun DataError.ApiProblem.isItemBlockedForSale() = code == ITEM_BLOCKED_FOR_SALE_ERROR

fun DataError.ApiProblem.isIdentityOauthError() = code == IDENTITY_OAUTH_ERROR_CODE

fun DataError.ApiProblem.isNectarCardChangeRateLimitError() = code == NECTAR_CARD_RATE_LIMIT_ERROR

fun DataError.ApiProblem.isBasketNotFound() = code == BASKET_NOT_FOUND_ERROR

fun DataError.ApiProblem.isBasketGone() = code == BASKET_GONE_ERROR

const val SEL_PRODUCE_WITH_CATCH_WEIGHT = 1146
const val MAX_QUANTITY_RESTRICTION = 1141
const val QUANTITY_RESTRICTION = 1142
const val INVALID_QR_CODE_ERROR = 46020
const val ALCOHOL_OUT_OF_HOURS_RESTRICTION = 1145
const val ITEM_BLOCKED_FOR_SALE_ERROR = 46026
const val IDENTITY_OAUTH_ERROR_CODE = 6017
const val NECTAR_CARD_RATE_LIMIT_ERROR = 34046
const val BASKET_NOT_FOUND_ERROR = 1131
const val BASKET_GONE_ERROR = 1132
const val DEFAULT_CALL_CENTRE_NUMBER = "0800 0000000"
