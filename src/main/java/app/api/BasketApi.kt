/*
 * Retrofit suspend declarations for the shop basket service. They cover choosing a store, reading,
 * changing or deleting a basket, adding, re-quantifying and removing items by EAN, recording POS
 * movements, paying with Google Pay, and reading user counters. Most calls on an existing basket
 * send the store twice, as the X-Store-Id header and the store_id query parameter. addBasketItem,
 * addPosMovement and payWithGooglePay send only the header. Methods that return the parsed body
 * make Retrofit throw on a non-2xx status, while the Response-wrapped ones leave the status to the
 * caller.
 */
package app.api

import com.alnolia.ssa.domain.database.Receipt
import com.alnolia.ssa.domain.models.BasketResponse
import com.alnolia.ssa.domain.models.PayloadUpdateProductQuantityModel
import com.alnolia.ssa.domain.models.PaymentGatewayPayload
import com.alnolia.ssa.domain.models.UserCounters
import com.alnolia.ssa.domain.services.ShopBasketItem
import com.alnolia.ssa.domain.services.ShopBasketStatus
import com.alnolia.ssa.domain.services.ShopPos
import com.alnolia.ssa.domain.services.ShopStoreId
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Instances come from Retrofit.create, and each relative path is resolved against the Retrofit
 * base URL.
 */
interface BasketApi {
    /**
     * This is the only call with no store header or query; the store id travels in the ShopStoreId
     * body. Because the result is wrapped in Response, the caller must check the status and read
     * the body itself.
     */
    @PUT("shop/api/v1/shops")
    suspend fun selectStore(
        @Body shopPostCall: ShopStoreId
    ): Response<BasketResponse?>?

    @PATCH("shop/api/v1/shops/{basketId}")
    suspend fun updateBasketStatus(
        @Header("X-Store-Id") storeId: String,
        @Path("basketId") basketId: String,
        @Query("store_id") storeIdQuery: String,
        @Body shopPostCall: ShopBasketStatus
    ): BasketResponse?

    @GET("shop/api/v1/user")
    suspend fun getUserCounters(
        @Header("X-Store-Id") storeId: String
    ): UserCounters?

    @GET("shop/api/v1/shops/{basketId}/status")
    suspend fun getBasketStatus(
        @Header("X-Store-Id") storeId: String,
        @Path("basketId") basketId: String,
        @Query("store_id") storeIdQuery: String
    ): BasketResponse?

    @DELETE("shop/api/v1/shops/{basketId}")
    suspend fun deleteBasket(
        @Header("X-Store-Id") storeId: String,
        @Path("basketId") basketId: String,
        @Query("store_id") storeIdQuery: String
    ): Response<Unit>

    /**
     * The item is addressed by its EAN path segment. updateItemQuantity uses the same path and
     * differs only by verb and body.
     */
    @DELETE("shop/api/v1/shops/{basketId}/basket/items/eans/{ean}")
    suspend fun removeBasketItem(
        @Header("X-Store-Id") storeId: String,
        @Path("basketId") basketId: String,
        @Path("ean") ean: String,
        @Query("store_id") storeIdQuery: String
    ): BasketResponse?

    @PATCH("shop/api/v1/shops/{basketId}/basket/items/eans/{ean}")
    suspend fun updateItemQuantity(
        @Header("X-Store-Id") storeId: String,
        @Path("basketId") basketId: String,
        @Path("ean") ean: String,
        @Query("store_id") storeIdQuery: String,
        @Body updateProductQuantityModel: PayloadUpdateProductQuantityModel
    ): BasketResponse?

    @POST("shop/api/v1/shops/{basketId}/payments/googlepay")
    suspend fun payWithGooglePay(
        @Header("X-Store-Id") storeId: String,
        @Path("basketId") basketId: String,
        @Body paymentCall: PaymentGatewayPayload
    ): Receipt?

    @POST("shop/api/v1/shops/{basketId}/basket/items")
    suspend fun addBasketItem(
        @Path("basketId") basketId: String,
        @Header("X-Store-Id") storeId: String,
        @Body basketItem: ShopBasketItem
    ): BasketResponse?

    @POST("shop/api/v1/shops/{basketId}/posmovements")
    suspend fun addPosMovement(
        @Header("X-Store-Id") storeId: String,
        @Path("basketId") basketId: String,
        @Body data: ShopPos
    ): BasketResponse?
}
