package com.alnolia.ssa.domain.models

import androidx.annotation.Keep

/**
 * Kept whole through code shrinking so its members keep their names.
 */
@Keep
data class NectarOffers(
    val offers: List<NectarOffer>,
    val digitalNectar: Boolean? = null,
    val notOptedInCount: Int? = null,
) {
    /**
     * Determines if the Nectar account is NOT opted in.
     * This is considered true if both:
     * 1. No Price offers are present.
     * 2. 'notOptedInCount' is greater than 0.
     */
    val isNotOptedIn: Boolean
        get() {
            // A null or zero notOptedInCount always gives false, whatever the offers hold.
            val hasPriceOffers = offers.any { it.type == NectarOfferType.Price }

            // Return true if no Price offers are present AND notOptedInCount > 0
            return !hasPriceOffers && (notOptedInCount != null && notOptedInCount > 0)
        }
}
