/*
 * Keeps the rules given to setRules and a shop state that only moves forward after a shop start.
 * dispatch runs each event through evaluate, stores the new state and emits the resulting overlays
 * on a replaying shared flow. A shop start also launches one timer per basket-age condition; each
 * timer re-evaluates later against that same start. reset cancels the timers, returns to the
 * not-started state and drops the replayed overlay.
 */
package app.interactions

import app.interaction.InteractionEvent
import app.interaction.InteractionRules
import app.interaction.Overlay
import app.interaction.ShopState
import app.interaction.TriggerTypeAction
import app.models.adapters.evaluate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Holds the shop's interaction rules and state, runs each shop event through the rule engine and
 * emits the overlays whose display conditions are met. Basket-age rules are checked again once
 * their wait has passed.
 */
class InteractionsEngine(private val scope: CoroutineScope) {

    private var rules = InteractionRules(emptyList(), emptyList())
    private var state: ShopState = ShopState.ShopNotStarted
    private var timers: List<Job> = emptyList()
    /**
     * tryEmit never suspends. With no collectors it always succeeds and only the latest overlay is
     * kept for replay. Slow collectors can fill the eight extra slots, after which tryEmit returns
     * false and the overlay is lost.
     */
    private val _overlays = MutableSharedFlow<Overlay>(replay = 1, extraBufferCapacity = 8)
    val overlays: SharedFlow<Overlay> = _overlays

    fun setRules(rules: InteractionRules) {
        this.rules = rules
    }

    fun dispatch(event: InteractionEvent, now: Long = System.currentTimeMillis()) {
        // Before a start, every other event is dropped. An OnShopStarted always begins a fresh
        // state stamped with now, even in the middle of a shop.
        val current = when (val s = state) {
            is ShopState.ShopStarted -> if (event is InteractionEvent.OnShopStarted) ShopState.ShopStarted(now) else s
            ShopState.ShopNotStarted -> if (event is InteractionEvent.OnShopStarted) ShopState.ShopStarted(now) else return
        }
        val result = evaluate(rules, current, event, now)
        state = result.newState
        result.triggerTypeActions?.forEach { _overlays.tryEmit(it) }
        if (event is InteractionEvent.OnShopStarted) scheduleBasketAgeChecks(current.shopStartTime)
    }

    private fun scheduleBasketAgeChecks(shopStartTime: Long) {
        timers.forEach { it.cancel() }
        // The conditions are collected when scheduling happens, while rules is read again when
        // each timer fires.
        timers = rules.triggerRules.flatMap { it.displayConditions }
            .filterIsInstance<TriggerTypeAction.BasketAge>()
            .map { condition ->
                scope.launch {
                    delay(condition.secondsToWait.asDuration())
                    // A timer that fires after reset or after a newer shop start finds a different
                    // state and does nothing.
                    val started = state as? ShopState.ShopStarted ?: return@launch
                    if (started.shopStartTime != shopStartTime) return@launch
                    // The check runs at the scheduled moment rather than the wall clock: a start
                    // at 1_000_000 ms with a 30-second wait is evaluated at 1_030_000.
                    val checkedAt = shopStartTime + condition.secondsToWait.asDuration().inWholeMilliseconds
                    val result = evaluate(rules, started, InteractionEvent.OnShopStarted(started.basket), checkedAt)
                    state = result.newState
                    result.triggerTypeActions?.forEach { _overlays.tryEmit(it) }
                }
            }
    }

    /** Ends the shop: pending checks stop and the next shop starts from a clean state. */
    fun reset() {
        timers.forEach { it.cancel() }
        timers = emptyList()
        // Clearing the replay cache afterwards keeps a screen that subscribes later from receiving
        // the last shop's overlay.
        state = ShopState.ShopNotStarted
        shown()
    }

    /**
     * The last overlay waits for a screen that comes later (the basket opens after the shop starts); once a screen
     * has shown it, it is not shown again when the screen comes back.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun shown() = _overlays.resetReplayCache()
}
