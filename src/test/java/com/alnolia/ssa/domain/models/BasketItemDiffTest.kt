/*
 * Pins down Basket.compareToBasket: asked in either direction, it names a line whose ean is in
 * only one basket or whose summed quantity differs, and gives null when every ean sums alike.
 */
package com.alnolia.ssa.domain.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BasketItemDiffTest {

    /**
     * Uses the ean also as sku and name and prices every line at 1.0, so only ean and quantity
     * tell lines apart.
     */
    private fun item(ean: String, quantity: Int) = ProductItem(sku = ean, name = ean, price = 1.0, ean = ean, quantity = quantity)

    @Test
    fun theAddedOrChangedLineIsFoundWhicheverBasketIsLarger() {
        val before = Basket(listOf(item("A", 1), item("B", 2)))
        // A new ean is found from either side.
        assertEquals("C", Basket(listOf(item("A", 1), item("B", 2), item("C", 1))).compareToBasket(before)?.ean)
        assertEquals("C", before.compareToBasket(Basket(listOf(item("A", 1), item("B", 2), item("C", 1))))?.ean)
        // A changed quantity is found; lines of one ean are summed, so 1 + 1 equals 2.
        assertEquals("A", Basket(listOf(item("A", 2), item("B", 2))).compareToBasket(before)?.ean)
        assertNull(Basket(listOf(item("A", 1), item("B", 1), item("B", 1))).compareToBasket(before))
        // Against an empty basket the first line counts as new.
        assertEquals("A", before.compareToBasket(Basket())?.ean)
    }
}
