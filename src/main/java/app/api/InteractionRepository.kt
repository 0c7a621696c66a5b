/*
 * Both calls suspend and answer with a whole list of interactions, dismissInteraction included,
 * for the same InteractionParams.
 */
package app.api

import app.interaction.Interaction
import app.interaction.InteractionParams
import app.result.Result

/** The in-shop interactions (popovers, badges, modals) for a user's shop. */
interface InteractionRepository {
    suspend fun getInteractions(params: InteractionParams): Result<List<Interaction>>
    suspend fun dismissInteraction(params: InteractionParams): Result<List<Interaction>>
}
