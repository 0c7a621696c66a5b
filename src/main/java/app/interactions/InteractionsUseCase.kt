/*
 * Fetches the current shop's interactions. On success, it gives the engine new rules built from
 * them together with the overlay classes that remote config allows. The repository's result is
 * returned unchanged either way.
 */
package app.interactions

import app.api.InteractionRepository
import app.checkout.CheckoutPaymentState
import app.config.RemoteConfigSource
import app.config.UserDataProvider
import app.interaction.Interaction
import app.interaction.InteractionParams
import app.interaction.InteractionRules
import app.interaction.Overlay
import app.interaction.toInteractionRules
import app.result.Result
import kotlin.reflect.KClass

/**
 * Loads the interactions of the current shop and hands their rules to the engine; the overlay
 * kinds switched on in remote config are the enabled ones.
 */
class InteractionsUseCase(
    private val repository: InteractionRepository,
    private val userDataProvider: UserDataProvider,
    private val shoppingState: CheckoutPaymentState,
    private val remoteConfig: RemoteConfigSource,
    private val engine: InteractionsEngine,
) {
    suspend fun execute(): Result<List<Interaction>> {
        // The interaction id is null here, whereas a dismiss passes one.
        val params = InteractionParams(userDataProvider.getUserId(), shoppingState.getStoreId(), shoppingState.getBasketId().toString(), null)
        val result = repository.getInteractions(params)
        // On failure the engine keeps whatever rules it already had.
        if (result is Result.Success) {
            engine.setRules(InteractionRules(enabledTypes(), result.value.toInteractionRules()))
        }
        return result
    }

    /**
     * The nudge flag enables both Popover and Modal, and the badge flag enables Badge; with both
     * flags off the list is empty.
     */
    private fun enabledTypes(): List<KClass<out Overlay>> = buildList {
        if (remoteConfig.isNectarNudgeEnabled()) {
            add(Overlay.Popover::class)
            add(Overlay.Modal::class)
        }
        if (remoteConfig.isNectarBadgeEnabled()) add(Overlay.Badge::class)
    }
}
