/*
 * Checks evaluate, which takes the enabled overlay types with the rules, the shop state, an event
 * and the time, and returns the actions that fire plus the next state. Each condition is tried
 * just short of and just at the point where it is met. A rule that fired is kept in the returned
 * state, so it fires only once per shop.
 */
package app.interactions

import app.interaction.BadgeTab
import app.interaction.DurationUnits
import app.interaction.Ean
import app.interaction.InteractionEvent
import app.interaction.InteractionId
import app.interaction.InteractionRule
import app.interaction.InteractionRules
import app.interaction.Overlay
import app.interaction.ShopState
import app.interaction.TriggerTypeAction
import app.models.adapters.evaluate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RuleEngineTest {

    /**
     * Wraps one condition in a rule whose overlay is a basket badge with the same id.
     */
    private fun badge(id: String, condition: TriggerTypeAction) =
        InteractionRule(InteractionId(id), Overlay.Badge(InteractionId(id), BadgeTab.Basket), listOf(condition))

    private val a = Ean("5000000000001")
    private val b = Ean("5000000000002")

    /**
     * Gives the fired actions, or null when nothing fires; with enabled false the badge type is
     * left out of the enabled list, so even a met condition gives null.
     */
    private fun fired(rule: InteractionRule, event: InteractionEvent, state: ShopState.ShopStarted = ShopState.ShopStarted(0L), now: Long = 0L, enabled: Boolean = true) =
        evaluate(InteractionRules(if (enabled) listOf(Overlay.Badge::class) else emptyList(), listOf(rule)), state, event, now).triggerTypeActions

    @Test
    fun eachDisplayConditionFiresOnlyWhenMet() {
        assertEquals(1, fired(badge("s", TriggerTypeAction.StartShop), InteractionEvent.OnShopStarted(emptyList()))?.size)
        assertNull(fired(badge("s", TriggerTypeAction.StartShop), InteractionEvent.OnShopStarted(emptyList()), enabled = false))

        // Fires when an add brings the basket to two items: an add to one item fires, an add to an
        // empty basket does not, and neither does an update to quantity 0 on a two-item basket.
        val size2 = badge("n", TriggerTypeAction.BasketSize(2))
        assertNull(fired(size2, InteractionEvent.OnItemAdded(a)))
        assertEquals(1, fired(size2, InteractionEvent.OnItemAdded(b), ShopState.ShopStarted(0L, listOf(a)))?.size)
        assertNull(fired(size2, InteractionEvent.OnItemUpdated(a, 0), ShopState.ShopStarted(0L, listOf(a, b))))

        val itemB = badge("i", TriggerTypeAction.ItemAdded(listOf(b)))
        assertNull(fired(itemB, InteractionEvent.OnItemAdded(a)))
        assertEquals(1, fired(itemB, InteractionEvent.OnItemAdded(b))?.size)

        // With the state's time at 0, 30 units are first met at now 30_000: 29_999 gives null and
        // 30_000 fires, so the bound is inclusive.
        val age = badge("t", TriggerTypeAction.BasketAge(DurationUnits(30)))
        assertNull(fired(age, InteractionEvent.OnItemAdded(a), now = 29_999L))
        assertEquals(1, fired(age, InteractionEvent.OnItemAdded(a), now = 30_000L)?.size)
    }

    @Test
    fun aRuleFiresOncePerShop() {
        val rules = InteractionRules(listOf(Overlay.Badge::class), listOf(badge("i", TriggerTypeAction.ItemAdded(listOf(a)))))
        val first = evaluate(rules, ShopState.ShopStarted(0L), InteractionEvent.OnItemAdded(a), 1L)
        assertEquals(1, first.triggerTypeActions?.size)
        // The second call must get the state the first returned; that state holds the fired rule,
        // so the same event a moment later gives null.
        assertNull(evaluate(rules, first.newState as ShopState.ShopStarted, InteractionEvent.OnItemAdded(a), 2L).triggerTypeActions)
    }
}
