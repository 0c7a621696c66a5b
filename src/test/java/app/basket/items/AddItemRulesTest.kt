/*
 * Checks three AddItemRules implementations against a plain item, an age-restricted item and a
 * tagged item. canAddItem and requiresConfirmation are called directly. handleItemRestriction runs
 * through a recording ScanCallbacks whose calls become short strings.
 */
package app.basket.items

import app.api.AnalyticsService
import app.checkout.CheckoutPaymentState.PaymentMethod
import com.alnolia.ssa.domain.models.Basket
import com.alnolia.ssa.domain.models.ProductItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

/** What each payment method's rules let into the basket, and which restriction prompt each restricted item gets. */
class AddItemRulesTest {

    /**
     * A proxy AnalyticsService that ignores every call and returns null.
     */
    private val analytics = Proxy.newProxyInstance(AnalyticsService::class.java.classLoader,
        arrayOf(AnalyticsService::class.java)) { _, _, _ -> null } as AnalyticsService

    private val plain = ProductItem(sku = "1", name = "Milk", price = 1.45, ean = "1")
    private val wine = ProductItem(sku = "2", name = "Wine", price = 7.5, ean = "2", ageRestriction = 18)
    private val blades = ProductItem(sku = "3", name = "Blades", price = 9.0, ean = "3", isTaggedItem = true)

    /** Records the prompts the rules ask of the basket screen. */
    private class Prompts : ScanCallbacks {
        // Each callback adds one string: dialog plus the name, tagged plus the payment method,
        // banner, or refresh.
        val asked = mutableListOf<String>()
        override suspend fun notifyItemRestricted(productItem: ProductItem) { asked += "dialog ${productItem.name}" }
        override suspend fun handleRestrictedItem(paymentMethod: PaymentMethod) { asked += "tagged $paymentMethod" }
        override suspend fun notifyAgeRestricted() { asked += "banner" }
        override suspend fun notifyAddItemUi() { asked += "refresh" }
    }

    /**
     * Builds the rules with a fresh Prompts and attaches analytics. It then runs
     * handleItemRestriction for each item in order with the given method, Till by default, and
     * returns what was asked.
     */
    private fun prompts(rules: (ScanCallbacks) -> AddItemRules, vararg items: ProductItem, method: PaymentMethod = PaymentMethod.Till): List<String> {
        val p = Prompts()
        val r = rules(p).apply { attachAnalytics(analytics) }
        runBlocking { items.forEach { r.handleItemRestriction(it, method) } }
        return p.asked
    }

    @Test
    fun phoneOnlyStoresTakeRestrictedItemsBackWhileRestrictionsAreEnforced() {
        val rules = MobilePayAddItemRules(Prompts())
        // With flags (false, true), wine and blades are refused and milk is allowed. With (false,
        // false), wine is let in.
        assertFalse(rules.canAddItem(wine, false, true))
        assertFalse(rules.canAddItem(blades, false, true))
        assertTrue(rules.canAddItem(plain, false, true))
        assertTrue(rules.canAddItem(wine, false, false))
        assertTrue(rules.requiresConfirmation(Basket(), blades))
        assertFalse(rules.requiresConfirmation(Basket(), plain))
        val p = Prompts()
        // handleAgeRestricted asks only for the item dialog, with no banner.
        runBlocking { MobilePayAddItemRules(p).handleAgeRestricted(wine) }
        assertEquals(listOf("dialog Wine"), p.asked)
    }

    @Test
    fun tillStoresAddEverythingAndPromptByRestriction() {
        val rules = ItemRestrictionHandler(Prompts())
        assertTrue(listOf(plain, wine, blades).all { rules.canAddItem(it, true, true) })
        assertFalse(rules.requiresConfirmation(Basket(tillRestricted = true), wine))
        // Milk prompts nothing, wine prompts the banner and blades prompt the tagged-item prompt
        // for Till. No refresh is asked.
        assertEquals(listOf("banner", "tagged Till"), prompts(::ItemRestrictionHandler, plain, wine, blades))
    }

    @Test
    fun hybridStoresBlockAgeRestrictedOrTillRestrictedUnlessRestrictionsAreEnabled() {
        val rules = AddItemRestrictionPolicy(Prompts()).apply { attachAnalytics(analytics) }
        assertTrue(rules.canAddItem(plain, false, false))
        assertFalse(rules.canAddItem(wine, false, false))
        // Even milk is refused with flags (true, false), while (true, true) lets wine in. Milk
        // needs confirmation even in an empty basket.
        assertFalse(rules.canAddItem(plain, true, false))
        assertTrue(rules.canAddItem(wine, true, true))
        assertTrue(rules.requiresConfirmation(Basket(), plain))
        // The prompts match the till rules, except that the tagged prompt carries
        // MobilePayAndTillStore.
        assertEquals(listOf("banner", "tagged MobilePayAndTillStore"),
            prompts(::AddItemRestrictionPolicy, plain, wine, blades, method = PaymentMethod.MobilePayAndTillStore))
    }
}
