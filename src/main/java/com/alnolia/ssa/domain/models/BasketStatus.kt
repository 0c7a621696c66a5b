/*
 * Lists basket states, each tied to the raw status string found in BasketResponse. findStatus maps
 * such a string back to its entry.
 */
package com.alnolia.ssa.domain.models

enum class BasketStatus(val enumValue: String) {

    Unknown("unknown"),
    Active("active"),
    UserCancelled("user_cancelled"),
    UserFinished("user_finished"),
    HasRestrictions("restrictions_check"),
    Rescan("rescan_check"),
    AutoInvalidated("auto_invalidated"),
    ColleagueValidating("colleague_validating"),
    ColleagueCancelled("colleague_cancelled"),
    PaymentReady("payment_ready"),
    PaymentTransferToTill("payment_transferred_to_till"),
    Finished("shop_complete");

    companion object {
        /**
         * Matching ignores case and follows declaration order, so "ACTIVE" yields Active. Any
         * string with no match, empty included, yields Unknown.
         */
        fun findStatus(rawString: String): BasketStatus {
            return BasketStatus.entries.firstOrNull { status ->
                status.enumValue.equals(rawString, ignoreCase = true)
            } ?: Unknown
        }
    }
}
