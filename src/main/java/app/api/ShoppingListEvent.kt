/*
 * Add, check and uncheck each have a success event and a failed event. All are data classes, so
 * two events with equal text compare equal. ReadyEvent is a single object with no payload.
 */
package app.api

/**
 * Shopping list events; the item events carry the item's text.
 */
sealed class ShoppingListEvent {
    data object ReadyEvent : ShoppingListEvent()
    data class ItemUncheckedEvent(val item: String) : ShoppingListEvent()
    data class ItemCheckedEvent(val item: String) : ShoppingListEvent()
    data class ItemCheckFailedEvent(val item: String) : ShoppingListEvent()
    data class ItemUncheckFailedEvent(val item: String) : ShoppingListEvent()
    data class ItemAddFailedEvent(val item: String) : ShoppingListEvent()
    data class ItemAddedEvent(val item: String) : ShoppingListEvent()
}
