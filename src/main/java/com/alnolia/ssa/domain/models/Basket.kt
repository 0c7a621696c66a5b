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
            if (it.isAgeRestricted()) {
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
