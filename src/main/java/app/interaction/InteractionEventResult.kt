/*
 * Pairs the new shop state with overlays to show, which may be null.
 */
package app.interaction

data class InteractionEventResult(
    val newState: ShopState,
    val triggerTypeActions: List<Overlay>?,
)
