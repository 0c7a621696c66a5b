/*
 * Fetches Nectar price and points data for the current user through NectarApi. Each method reads
 * the user id from safeApiCaller.userDataProvider inside its execute block, so that lookup and its
 * Int conversion run under the same wrapper as the request.
 */
package app.api

import app.network.SafeApiCaller
import app.result.Result
import com.alnolia.ssa.domain.models.NectarPointsResponse
import com.alnolia.ssa.domain.models.NectarPricesResponse
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import retrofit2.Retrofit

class NectarPriceRepositoryImpl(retrofit: Retrofit, private val safeApiCaller: SafeApiCaller ) :
    NectarPriceRepository {
    private val nectarPriceApi : NectarApi = retrofit.create(NectarApi::class.java)

    override suspend fun fetchPriceUpdates(storeId: String): Result<NectarPricesResponse> {
        return safeApiCaller.execute {
            // The id is read on every call, so a change of user between calls is picked up. A
            // non-numeric id fails at toInt() before any request is sent.
            val userId = safeApiCaller.userDataProvider.getUserId().toInt()
            LogInstrumentation.i("GetNectarPrices", "userID: $userId")
            nectarPriceApi.getNectarPrices(storeId, userId)
        }
    }

    override suspend fun fetchPriceList(): Result<NectarPointsResponse> {
        return safeApiCaller.execute {
            val userId = safeApiCaller.userDataProvider.getUserId().toInt()
            nectarPriceApi.getNectarPoints(userId)
        }
    }

    /**
     * This calls optInAllNectarPrices, and it returns the same NectarPricesResponse type as
     * fetchPriceUpdates.
     */
    override suspend fun fetchPrices(storeId: String): Result<NectarPricesResponse> {
        return safeApiCaller.execute {
            val userId = safeApiCaller.userDataProvider.getUserId().toInt()
            nectarPriceApi.optInAllNectarPrices(storeId, userId)
        }
    }
}
