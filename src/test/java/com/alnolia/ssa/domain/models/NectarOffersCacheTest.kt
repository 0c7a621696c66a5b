/*
 * Drives NectarOffersCache through an in-memory ValueEncoder and checks that the stored write time
 * alone decides whether the cached offers count as Active, NearlyExpired or Expired.
 */
package com.alnolia.ssa.domain.models

import app.config.ValueEncoder
import com.alnolia.ssa.domain.models.NectarOffersCache.NectarOfferCacheStatus
import com.google.gson.Gson
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

class NectarOffersCacheTest {

    private val files = mutableMapOf<String, String>()
    /**
     * The encoder's read, write and delete go to the files map, so the test can plant a cache file
     * directly.
     */
    private val cache = NectarOffersCache(object : ValueEncoder {
        override fun write(fileName: String, content: String) { files[fileName] = content }
        override fun read(fileName: String): String? = files[fileName]
        override fun delete2(fileName: String) { files.remove(fileName) }
    })

    private fun statusAtAge(minutes: Long): NectarOfferCacheStatus {
        // The extra second puts the age just past the whole minutes: 10 gives 10 min 1 s.
        val written = Date(System.currentTimeMillis() - minutes * 60_000 - 1_000)
        files["nectarOffers.dat"] = Gson().toJson(NectarOffersCache.CacheData(NectarOffers(emptyList(), true), written))
        return cache.getFromCache().second
    }

    @Test
    fun cacheAgeDecidesActiveNearlyExpiredOrExpired() {
        assertEquals(NectarOfferCacheStatus.Expired, cache.getFromCache().second)
        cache.updateCache(NectarOffers(emptyList(), digitalNectar = true, notOptedInCount = 2))
        assertEquals(NectarOffers(emptyList(), true, 2) to NectarOfferCacheStatus.Active, cache.getFromCache())
        // So Active ends between 9 min 1 s and 10 min 1 s, and Expired starts between 180 min 1 s
        // and 181 min 1 s.
        assertEquals(
            listOf(NectarOfferCacheStatus.Active, NectarOfferCacheStatus.NearlyExpired, NectarOfferCacheStatus.NearlyExpired, NectarOfferCacheStatus.Expired),
            listOf(9L, 10L, 180L, 181L).map { statusAtAge(it) }
        )
        cache.deleteCache()
        assertEquals(NectarOfferCacheStatus.Expired, cache.getFromCache().second)
    }
}
