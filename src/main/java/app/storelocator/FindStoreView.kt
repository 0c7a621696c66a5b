/*
 * Nearby stores and all stores fill separate lists, and each list is nullable.
 */
package app.storelocator

import com.alnolia.ssa.domain.models.StoreData

/**
 * The find-a-store list; a null list means the stores could not be loaded.
 */
interface FindStoreView {
    fun showAllStores(storeDataList: List<StoreData>?)
    fun showNearbyStores(storeDataList: List<StoreData>?)
}
