/*
 * Sends a dismiss request for one interaction, using the current shop's user, store and basket,
 * and turns the rules the repository returns into their overlay types.
 */
package app.interactions

import app.api.InteractionRepository
import app.checkout.CheckoutPaymentState
import app.config.UserDataProvider
import app.interaction.InteractionId
import app.interaction.InteractionParams
import app.interaction.Overlay
import app.interaction.toInteractionRules
import app.result.Result

/**
 * Dismisses one interaction of the current shop; answers the overlays the shop still has.
 */
class DismissInteractionUseCase(
    private val repository: InteractionRepository,
    private val userDataProvider: UserDataProvider,
    private val shoppingState: CheckoutPaymentState,
) {
    suspend fun dismiss(id: InteractionId): Result<List<Overlay>> {
        // The basket id is sent as text, and the interaction's id goes in the last slot, where
        // loading all interactions passes null.
        val params = InteractionParams(userDataProvider.getUserId(), shoppingState.getStoreId(), shoppingState.getBasketId().toString(), id.id)
        // A failure is passed on with the repository's error unchanged; on success each returned
        // rule gives one overlay, in the same order.
        return when (val result = repository.dismissInteraction(params)) {
            is Result.Success -> Result.success(result.value.toInteractionRules().map { it.type })
            is Result.Failure -> Result.failure(result.error)
        }
    }
}
