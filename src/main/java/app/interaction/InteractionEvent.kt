/*
 * Shop events: started with its items, item added, or item quantity updated.
 */
package app.interaction

sealed interface InteractionEvent {
    data class OnShopStarted(val items: List<Ean>) : InteractionEvent
    data class OnItemAdded(val item: Ean) : InteractionEvent
    data class OnItemUpdated(val item: Ean, val quantity: Int) : InteractionEvent
}
