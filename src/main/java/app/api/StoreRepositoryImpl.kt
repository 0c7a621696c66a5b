/*
 * Loads store data from a Retrofit-created StoreApi and wraps each request in
 * safeApiCaller.execute. The init block gives safeApiCaller the API service identity when the
 * repository is built.
 */
package app.api

import app.http.RetrofitClient
import app.network.SafeApiCaller
import com.alnolia.ssa.domain.models.StoreList

class StoreRepositoryImpl(
    retrofit: RetrofitClient,
    apiServiceIdentity: ApiServiceIdentity,
    private val safeApiCaller: SafeApiCaller,
    private val appVersion: String
) : StoreInfoService {
    private val storeApi = retrofit.create(StoreApi::class.java)
    override suspend fun getStore(storeId: String) =
        safeApiCaller.execute { storeApi.getStore(storeId) }

    init {
        safeApiCaller.setApiServiceIdentity(apiServiceIdentity)
    }

    override suspend fun getStores() =
        safeApiCaller.execute { storeApi.getStores()?.stores }

    override suspend fun getNearbyStores(
        latitude: Double,
        longitude: Double,
        radiusInCurrentUom: Float,
        isStoresLogicEnabled: Boolean
    ) =
        safeApiCaller.execute {
            // The app version is sent with the coordinates, the radius and the stores-logic flag.
            storeApi.getStoresByLocation(
                latitude,
                longitude,
                radiusInCurrentUom,
                isStoresLogicEnabled,
                appVersion
            )?.stores
        }

}
