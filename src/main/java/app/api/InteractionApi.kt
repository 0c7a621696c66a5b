/*
 * Retrofit declarations for listing and dismissing a user's interactions in a given store and
 * shop. Both calls tag the request with a device-type header.
 */
package app.api

import app.interaction.Interaction
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.GET
import retrofit2.http.Path

interface InteractionApi {

    @GET("interactions/api/v1/users/{userId}/stores/{storeId}/shops/{shopId}/interactions")
    suspend fun getInteractions(
        @Path("userId") userId: Int,
        @Path("storeId") storeId: String,
        @Path("shopId") shopId: Int,
        @Header("smartshop-device-type") deviceType: String = "android_mobile"
    ): List<Interaction?>

    /**
     * Dismissing posts no body and returns a list of interactions, like the GET. deviceType
     * defaults to android_mobile, so callers can omit it.
     */
    @POST("interactions/api/v1/users/{userId}/stores/{storeId}/shops/{shopId}/interactions/{interactionId}/dismiss")
    suspend fun dismissInteraction(
        @Path("userId") userId: Int,
        @Path("storeId") storeId: String,
        @Path("shopId") shopId: Int,
        @Path("interactionId") interactionId: String,
        @Header("smartshop-device-type") deviceType: String = "android_mobile"
    ): List<Interaction?>
}
