/*
 * Keeps one timestamped copy of the Nectar offers through the injected ValueEncoder under
 * fileName. updateCache stores them as Gson JSON with the current Date, getFromCache reads that
 * JSON back and grades its age in whole minutes into a status, and deleteCache passes the same
 * fileName to delete2.
 */
package com.alnolia.ssa.domain.models

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import app.config.ValueEncoder
import java.util.Date

/**
 * This class provide the nectar offers from either cache if active or sets nearlyExpired if previous values can be used
 * or expire if we could not retrieve any data from exiting cache
 * **/
@Instrumented
class NectarOffersCache(private val localFileSystemProvider: ValueEncoder) : INectarOffersCache {
    override fun updateCache(offerList: NectarOffers) {
        // Each update restarts the Active window, because getFromCache measures age from this
        // Date.
        localFileSystemProvider.write(fileName, GsonInstrumentation.toJson(Gson(), CacheData(offerList, Date())))
    }

    /**
     * Never throws: a missing entry, a parse failure or any exception from read gives empty offers
     * with Expired.
     */
    override fun getFromCache(): Pair<NectarOffers, NectarOfferCacheStatus> {
        return try {
            val jsonString = localFileSystemProvider.read(fileName)
            if (jsonString != null) {
                val cacheData = GsonInstrumentation.fromJson(Gson(), jsonString, CacheData::class.java)
                // A null parse result or a missing updatedTime counts as 200 minutes, so it ends
                // as Expired.
                val timeDifference: Long = if(cacheData?.updatedTime != null) {
                    val date1 = cacheData.updatedTime.time
                    val date2 = Date().time

                    // Convert the difference to minutes
                    val differenceInMilliseconds = date2 - date1
                    // Integer division truncates to whole minutes: 599,999 ms gives 9 (Active) and
                    // 600,000 ms gives 10 (NearlyExpired).
                    differenceInMilliseconds / (1000 * 60)
                } else {
                    200L    // Mimic as expired cache
                }

                if (timeDifference < 10L) {
                    Pair(cacheData.nectarOffers, NectarOfferCacheStatus.Active)
                } else if (timeDifference in 10L until 181L) {
                    Pair(cacheData.nectarOffers, NectarOfferCacheStatus.NearlyExpired)
                } else {
                    Pair(NectarOffers(emptyList()), NectarOfferCacheStatus.Expired)
                }
            } else {
                Pair(NectarOffers(emptyList()), NectarOfferCacheStatus.Expired)
            }
        } catch (e: Exception) {
            Pair(NectarOffers(emptyList()), NectarOfferCacheStatus.Expired)
        }
    }

    override fun deleteCache() {
        localFileSystemProvider.delete2(fileName)
    }

    /**
     * The field names are the stored JSON keys, so a renamed field reads as null from entries
     * written before the rename.
     */
    data class CacheData(
        val nectarOffers: NectarOffers,
        val updatedTime: Date
    )

    enum class NectarOfferCacheStatus {
        Active,     // < 10 mins
        NearlyExpired, // 10 mins to 180 mins
        Expired, // > 180
    }



    companion object {
        private const val fileName = "nectarOffers.dat"
    }
}
