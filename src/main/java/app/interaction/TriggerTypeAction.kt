/*
 * Triggers for showing an overlay: basket age, basket size, specific items added, or shop start.
 */
package app.interaction

sealed interface TriggerTypeAction {
    data class BasketAge(val secondsToWait: DurationUnits) : TriggerTypeAction
    data class BasketSize(val amount: Int) : TriggerTypeAction
    data class ItemAdded(val items: List<Ean>) : TriggerTypeAction
    data object StartShop : TriggerTypeAction

}
