/*
 * Declares Retrofit suspend endpoints for a user's Nectar offers and prices, plus a PUT that opts
 * in all; price calls are scoped to a store by the Store-Id header.
 */
package app.api

import com.alnolia.ssa.domain.models.NectarPointsResponse
import com.alnolia.ssa.domain.models.NectarPricesResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface NectarApi {
    /**
     * The status filter is fixed in the path, so only LOADED offers are asked for.
     */
    @GET("nectar/v2/users/{userId}/offers?status=LOADED")
    suspend fun getNectarPoints(
        @Path("userId") userId: Int
    ): NectarPointsResponse

    @PUT("nectar/v2/users/{userId}/ynp-opt-in-all")
    suspend fun optInAllNectarPrices(
        @Header("Store-Id") storeIdHeader: String,
        @Path("userId") userId: Int
    ): NectarPricesResponse

    @GET("nectar/v2/users/{userId}/prices")
    suspend fun getNectarPrices(
        @Header("Store-Id") storeIdHeader: String,
        @Path("userId") userId: Int
    ): NectarPricesResponse
}
