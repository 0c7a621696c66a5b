/*
 * Steps a QuantityControlData that starts at quantity 1 down to its floor of 0 and back up again.
 */
package com.alnolia.ssa.presentation.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class QuantityControlDataTest {

    @Test
    fun quantityGoesDownToZeroAndNoFurtherAndOnlyAChangeCounts() {
        val data = QuantityControlData(1, "0526", "5000000000001", "Milk", "", originalQuantity = 1)
        assertFalse(data.hasQuantityChanged())
        data.decrement()
        assertEquals(0, data.newQuantity)
        assertTrue(data.hasQuantityChanged())
        assertFalse(data.canDecrement())
        assertThrows(DecrementLimitException::class.java) { data.decrement() }
        data.increment()
        // Back at 1, so a change is judged against originalQuantity, not by whether any step was
        // taken.
        assertFalse(data.hasQuantityChanged())
    }
}
