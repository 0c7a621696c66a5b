package app.api

import app.result.Result
import com.alnolia.ssa.domain.models.StoreData

/** Store information: one store, all stores, or the stores near a position. */
interface StoreInfoService {
    suspend fun getStore(storeId: String): Result<StoreData?>
    suspend fun getStores(): Result<List<StoreData>?>
    suspend fun getNearbyStores(latitude: Double, longitude: Double, radiusInCurrentUom: Float, isStoresLogicEnabled: Boolean): Result<List<StoreData>?>
}

/** The store look-up under the name its screens inject it by. */
typealias OrderRepository = StoreInfoService
