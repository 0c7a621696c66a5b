/*
 * Checks the code predicates of DataError.ApiProblem, each against the codes it must and must not
 * accept.
 */
package com.alnolia.ssa.domain.models

import org.junit.Assert.assertEquals
import org.junit.Test

class DataErrorTest {

    private fun problem(code: Int) = DataError.ApiProblem(code = code)

    @Test
    fun itemNotFoundCoversItsThreeCodesAndNoOther() {
        // Scanning all of 1000..1200 means any extra code in that range that answers
        // isItemNotFound fails the test.
        assertEquals(listOf(1005, 1102, 1121), (1000..1200).filter { problem(it).isItemNotFound() })
    }

    @Test
    fun eachRestrictionCodeMatchesOnlyItsOwnCheck() {
        val checks = listOf<(DataError.ApiProblem) -> Boolean>(
            { it.isMaxQuantityRestriction() }, { it.isQuantityRestriction() },
            { it.isAlcoholOutOfHoursRestriction() }, { it.isSELProduceWithCatchWeight() },
        )
        val codes = listOf(MAX_QUANTITY_RESTRICTION, QUANTITY_RESTRICTION, ALCOHOL_OUT_OF_HOURS_RESTRICTION, SEL_PRODUCE_WITH_CATCH_WEIGHT)
        // For the i-th code the list of passing checks must be exactly [i], so a second match and
        // no match both fail.
        codes.forEachIndexed { i, code -> assertEquals(listOf(i), checks.indices.filter { checks[it](problem(code)) }) }
    }
}
