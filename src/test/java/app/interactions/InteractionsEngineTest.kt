/*
 * Checks InteractionsEngine timing and replay on runTest's virtual clock. A BasketAge rule of 60
 * shows its popover only after 60 seconds from shop start. A StartShop popover stays in overlays'
 * replay cache until shown is called. The engine runs in backgroundScope, so its coroutines are
 * cancelled when the test ends.
 */
package app.interactions

import app.interaction.BadgeTab
import app.interaction.BadgeType
import app.interaction.DurationUnits
import app.interaction.InteractionEvent
import app.interaction.InteractionId
import app.interaction.InteractionRule
import app.interaction.InteractionRules
import app.interaction.Overlay
import app.interaction.TriggerTypeAction
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class InteractionsEngineTest {

    @Test
    fun aBasketAgeNudgeShowsOnceItsWaitHasPassed() = runTest {
        val popover = Overlay.Popover(InteractionId("p"), "Try Nectar prices", null, BadgeType.Nectar, BadgeTab.Nectar, false)
        val engine = InteractionsEngine(backgroundScope)
        engine.setRules(InteractionRules(listOf(Overlay.Popover::class), listOf(InteractionRule(popover.id, popover, listOf(TriggerTypeAction.BasketAge(DurationUnits(60)))))))
        val shown = mutableListOf<Overlay>()
        // The collector also runs in backgroundScope, so it stops with the test instead of keeping
        // runTest waiting.
        backgroundScope.launch { engine.overlays.collect { shown += it } }

        // Shop start is stamped at time 0, and the wait is measured from that moment.
        engine.dispatch(InteractionEvent.OnShopStarted(emptyList()), now = 0L)
        // At 59 seconds of virtual time nothing must have shown; 2 more seconds, reaching 61, must
        // show the popover exactly once.
        advanceTimeBy(59_000)
        // runCurrent runs the tasks that are due at the current virtual time, so the check sees
        // their effects.
        runCurrent()
        assertEquals(emptyList<Overlay>(), shown)
        advanceTimeBy(2_000)
        runCurrent()
        assertEquals(listOf<Overlay>(popover), shown)
    }

    @Test
    fun aScreenThatComesLaterSeesTheNudgeOnceShown() = runTest {
        val popover = Overlay.Popover(InteractionId("s"), "Scan as you shop", null, BadgeType.Nectar, BadgeTab.Basket, false)
        val engine = InteractionsEngine(backgroundScope)
        engine.setRules(InteractionRules(listOf(Overlay.Popover::class), listOf(InteractionRule(popover.id, popover, listOf(TriggerTypeAction.StartShop)))))
        engine.dispatch(InteractionEvent.OnShopStarted(emptyList()), now = 0L)
        // The overlay is still held in the replay cache, so a collector that subscribes after the
        // dispatch still receives it.
        assertEquals(listOf<Overlay>(popover), engine.overlays.replayCache)
        engine.shown()
        // After shown is called the cache is empty, so a later screen no longer sees the nudge.
        assertEquals(emptyList<Overlay>(), engine.overlays.replayCache)
    }
}
