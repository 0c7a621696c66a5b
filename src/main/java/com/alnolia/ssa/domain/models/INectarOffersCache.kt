/*
 * Contract for storing Nectar offers, reading them back with a status, and deleting them.
 */
package com.alnolia.ssa.domain.models

interface INectarOffersCache {
    fun updateCache(offerList: NectarOffers)

    fun getFromCache(): Pair<NectarOffers?, NectarOffersCache.NectarOfferCacheStatus>

    fun deleteCache()
}
