/*
 * Both price calls take a store id and answer with NectarPricesResponse; fetchPriceList takes no
 * arguments and answers with the points response.
 */
package app.api

import app.result.Result
import com.alnolia.ssa.domain.models.NectarPointsResponse
import com.alnolia.ssa.domain.models.NectarPricesResponse

/** The user's Nectar point offers and Your Nectar Prices. */
interface NectarPriceRepository {
    suspend fun fetchPriceUpdates(storeId: String): Result<NectarPricesResponse>
    suspend fun fetchPriceList(): Result<NectarPointsResponse>
    suspend fun fetchPrices(storeId: String): Result<NectarPricesResponse>
}
