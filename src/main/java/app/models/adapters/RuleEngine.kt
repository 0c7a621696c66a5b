/*
 * Applies a basket event to the shop state and works out which interaction rules fire. evaluate
 * builds the new basket, and collectTriggeredRules keeps the rules that matchesRule accepts, at
 * most one per type. evaluate then records each fired rule as a TriggeredInteraction, so later
 * calls skip it. One currentTimeMillis is shared by the elapsed-time check and the recorded
 * timestamps.
 */
package app.models.adapters

import app.interaction.Overlay
import app.interaction.InteractionEvent
import app.interaction.InteractionEventResult
import app.interaction.InteractionId
import app.interaction.InteractionRule
import app.interaction.InteractionRules
import app.interaction.TriggerTypeAction
import app.interaction.ShopState
import app.interaction.TriggeredInteraction
import kotlin.reflect.KClass
import kotlin.time.DurationUnit
import kotlin.time.toDuration

private fun matchesRule(
    rule: InteractionRule,
    state: ShopState.ShopStarted,
    enabledTypes: List<KClass<out Overlay>>,
    triggeredIds: Set<InteractionId>,
    currentTimeMillis: Long
): Boolean {
    // Every condition must hold. An empty list makes all() true, so such a rule fires as soon as
    // its type is enabled. For BasketAge, a shop started at 10_000 ms and evaluated at 70_000 ms
    // has 60 s elapsed. It matches when secondsToWait.asDuration() is at most that.
    val conditionsMet = rule
        .displayConditions
        .all { displayCondition ->
            when (displayCondition) {
                is TriggerTypeAction.BasketAge -> (currentTimeMillis - state.shopStartTime).toDuration(DurationUnit.MILLISECONDS) >= displayCondition.secondsToWait.asDuration()
                is TriggerTypeAction.BasketSize -> state.basket.size >= displayCondition.amount
                is TriggerTypeAction.ItemAdded -> state.basket.any { ean -> ean in displayCondition.items }
                    is TriggerTypeAction.StartShop -> true
            }
        }

    // This tests the runtime class of rule.type, not the value, against the enabled classes.
    val typeEnabled = rule.type::class in enabledTypes
    val notYetTriggered = rule.id !in triggeredIds

    return conditionsMet && typeEnabled && notYetTriggered
}

private fun collectTriggeredRules(
    rules: List<InteractionRule>,
    enabledTypes: List<KClass<out Overlay>>,
    state: ShopState.ShopStarted,
    currentTimeMillis: Long
): List<InteractionRule>? {
    val triggeredIds = state.triggeredInteractions
        .map { triggeredInteraction -> triggeredInteraction.id }
        .toSet()

    return rules.filter { rule ->
        matchesRule(
            rule = rule,
            state = state,
            enabledTypes = enabledTypes,
            triggeredIds = triggeredIds,
            currentTimeMillis = currentTimeMillis
        )
    }
        // At most one rule per interaction type
        .distinctBy { it.type }
        .ifEmpty { null }
}

fun evaluate(
    interactionRules: InteractionRules,
    currentState: ShopState.ShopStarted,
    inputEvent: InteractionEvent,
    currentTimeMillis: Long = System.currentTimeMillis()
): InteractionEventResult {
    // OnShopStarted replaces the basket outright. For OnItemUpdated, every copy of the item is
    // removed, then quantity copies are appended. Basket [a, a, b] with a at quantity 3 becomes
    // [b, a, a, a]. Quantity 0 removes the item entirely.
    val basketItems = when (inputEvent) {
        is InteractionEvent.OnItemAdded -> currentState.basket + inputEvent.item

        is InteractionEvent.OnShopStarted -> inputEvent.items

        is InteractionEvent.OnItemUpdated -> {
            val otherItems = currentState.basket.filter { it != inputEvent.item }
            val itemsToAdd = List(inputEvent.quantity) { inputEvent.item }
            otherItems + itemsToAdd
        }
    }
    val basketState = currentState.copy(basket = basketItems)

    val triggeredRules = collectTriggeredRules(
        rules = interactionRules.triggerRules,
        enabledTypes = interactionRules.enabledTypes,
        state = basketState,
        currentTimeMillis = currentTimeMillis
    ) ?: return InteractionEventResult(basketState, null)

    val triggerInteractions = triggeredRules.map { rule ->
        TriggeredInteraction(id = rule.id, triggeredAt = currentTimeMillis)
    }

    // The fired ids are appended to the history, so matchesRule excludes these rules on every
    // later call.
    return InteractionEventResult(
        newState = basketState.copy(
            triggeredInteractions = basketState.triggeredInteractions + triggerInteractions
        ),
        triggerTypeActions = triggeredRules.map { it.type }
    )
}
