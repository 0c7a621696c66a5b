package com.alnolia.ssa.domain.models

import java.math.BigDecimal

data class Basket(
    val productItems: List<ProductItem> = ArrayList(),
    val subTotal: Double = 0.0,  // the total value of the items in the basket without any discounts applied
    val savings: Double = 0.0,  // the discount to be subtracted from the total value.
    val total: Double = 0.0,
    val createdTime: String = "",
    val id: Int = 0,
    val rescanChecked: Boolean = false,
    val restrictionChecked: Boolean = false,
    val restrictionsEnabled: Boolean = false,
    val status: BasketStatus = BasketStatus.Unknown,
    val tillRestricted: Boolean = false,
    val storeId: String = "",
    val nectarPricingDown: Boolean = false,
    val colleagueDiscountApplied: Boolean? = null,  //if colleague discount type was applied to the basket
    val colleagueDiscountTotal: Double? = null,
    val itemCount: Int = 0,
    val totalNectarDiscount: BigDecimal = BigDecimal.ZERO
) {

    private fun findDifferentItem(outerList: List<ProductItem>, innerList: List<ProductItem>): ProductItem? = itemDiff(outerList, innerList)

    /**
     * The item lists are ordered larger first, so the difference is searched from the longer list;
     * on equal sizes the other basket counts as larger.
     */
    fun compareToBasket(inBasket: Basket): ProductItem? {
        val biggestBasket: Basket
        val smallerBasket: Basket

        if (this.productItems.size > inBasket.productItems.size) {
            biggestBasket = this
            smallerBasket = inBasket
        } else {
            biggestBasket = inBasket
            smallerBasket = this
        }

        return findDifferentItem(biggestBasket.productItems, smallerBasket.productItems)
    }

    fun isRescanRequired(): Boolean = this.status == BasketStatus.Rescan

    fun isReadyToPayAfterIntervention(): Boolean = this.status == BasketStatus.PaymentReady

    /**
     * Both readiness checks test the same status, so they always return the same result.
     */
    fun isReadyToPayNoInterventionRequired(): Boolean = this.status == BasketStatus.PaymentReady

    fun isActive(): Boolean = this.status == BasketStatus.Active

    fun isRestrictionsCheckRequired(): Boolean = this.status == BasketStatus.HasRestrictions

    // counts the age restricted items in the basket, capped at two;
    // a restricted item with a quantity above one counts as two.
    fun numOfAgeRestrictedItems(): Int {
        var numOfRestrictions = 0
        productItems.forEach {
            // if the product item is age restricted
            if (it.isAgeRestricted) {
                // if the quantity of that product is greater than 1, there are already two restricted items
                if (it.quantity > 1) {
                    // A quantity above one reaches the cap at once, so the rest of the basket is
                    // not scanned.
                    return 2
                }
                // then increment the count
                ++numOfRestrictions
            }
            // Stops early once two restricted items are seen, since the count never exceeds two.
            if (numOfRestrictions == 2) {
                return 2
            }
        }
        return numOfRestrictions
    }
}

/**
 * Finds the first item whose total quantity per ean differs between the two lists.
 *
 * @return The differing ProductItem, or null if no difference is found.
 */
fun itemDiff(
    outerList: List<ProductItem>,
    innerList: List<ProductItem>,
): ProductItem? {
    // Build quantity maps for both lists
    val list1Map = innerList.groupBy { it.ean }.mapValues { it.value.sumOf { p -> p.quantity } }
    // Quantities are summed per ean, so lines split as 1 + 2 match a single line of 3.
    val list2Map = outerList.groupBy { it.ean }.mapValues { it.value.sumOf { p -> p.quantity } }

    // 1. Check all shared eans, look for a difference in quantity
    for (ean in list1Map.keys intersect list2Map.keys) {
        val q1 = list1Map[ean] ?: 0
        val q2 = list2Map[ean] ?: 0
        if (q1 != q2) {
            // The ean is in both lists, so the outerList item is always the one returned.
            return outerList.firstOrNull { it.ean == ean } ?: innerList.firstOrNull { it.ean == ean }
        }
    }

    // 2. Check items in outerList that are not in innerList
    val onlyInOuter = list2Map.keys - list1Map.keys
    // Extra outer eans take precedence over extra inner ones.
    if (onlyInOuter.isNotEmpty()) {
        return outerList.firstOrNull { it.ean in onlyInOuter }
    }

    // 3. Check items in innerList that are not in outerList
    val onlyInInner = list1Map.keys - list2Map.keys
    if (onlyInInner.isNotEmpty()) {
        return innerList.firstOrNull { it.ean in onlyInInner }
    }

    // No difference found
    return null
}
