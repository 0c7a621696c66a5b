/*
 * Retrofit declarations for store info: all stores, stores near a location, or one store by id.
 * Each one asks for the v4 store media type through its Accept header.
 */
package app.api

import com.alnolia.ssa.domain.models.StoreData
import com.alnolia.ssa.domain.models.StoreList
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface StoreApi {

    /**
     * getStores and getStoresByLocation hit the same path. The location variant only adds the
     * latitude, longitude, accuracy, geofence and app_version query parameters.
     */
    @GET("storeinfo/store")
    @Headers("Accept: application/vnd.alnolia.smartshop.store.v4+json")
    suspend fun getStores(): StoreList?

    @GET("storeinfo/store")
    @Headers("Accept: application/vnd.alnolia.smartshop.store.v4+json")
    suspend fun getStoresByLocation(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("accuracy") accuracy: Float,
        @Query("geofence") geoFence: Boolean,
        @Query("app_version") appVersion: String
    ): StoreList?

    @GET("storeinfo/store/{id}")
    @Headers("Accept: application/vnd.alnolia.smartshop.store.v4+json")
    suspend fun getStore(@Path("id") id: String): StoreData?
}
