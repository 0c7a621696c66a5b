package app.api

import app.network.RetrofitClient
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
        safeApiCaller.call { storeApi.getStore(storeId) }

    /**
     * Runs after storeApi is created, since initialisers execute in declaration order;
     * registration happens once per repository instance.
     */
    init {
        safeApiCaller.register(apiServiceIdentity)
    }

    override suspend fun getStores() =
        safeApiCaller.call { storeApi.getStores().stores }

    /**
     * appVersion comes from the constructor, so callers never supply it per request.
     */
    override suspend fun getNearbyStores(
        longitude: Double,
        latitude: Double,
        radiusInCurrentUom: Float,
        isStoresLogicEnabled: Boolean
    ) =
        safeApiCaller.call {
            storeApi.getNearbyStores(
                longitude,
                latitude,
                radiusInCurrentUom,
                isStoresLogicEnabled,
                appVersion
            ).stores
        }

}
