/*
 * Turns InteractionParams into InteractionApi calls, converting userId and shopId to Int and
 * passing storeId unchanged. Each request runs inside safeApiCaller.execute, which produces the
 * Result returned to the caller.
 */
package app.api

import app.interaction.Interaction
import app.interaction.InteractionParams
import app.network.SafeApiCaller
import app.result.Result
import retrofit2.Retrofit

class InteractionRepositoryImpl(
    retrofit: Retrofit,
    private val safeApiCaller: SafeApiCaller
) : InteractionRepository {

    private val interactionApi = retrofit.create(InteractionApi::class.java)

    override suspend fun getInteractions(params: InteractionParams): Result<List<Interaction>> {
        // Null entries from the server are dropped.
        return safeApiCaller.execute {
            // The toInt() conversions run inside the execute block, so a non-numeric userId or
            // shopId throws there rather than before the call.
            interactionApi.getInteractions(
                params.userId.toInt(),
                params.storeId,
                params.shopId.toInt()
            ).filterNotNull()
        }
    }

    /**
     * This uses the same id conversion and null filtering as getInteractions, and the list comes
     * from the dismiss response. A missing interactionId is passed as an empty string.
     */
    override suspend fun dismissInteraction(params: InteractionParams): Result<List<Interaction>> {
        return safeApiCaller.execute {
            interactionApi.dismissInteraction(
                params.userId.toInt(),
                params.storeId,
                params.shopId.toInt(),
                params.interactionId ?: ""
            ).filterNotNull()
        }
    }
}
