package com.alnolia.ssa.domain.models

import D5.c_2
import java.math.BigDecimal

/**
 * Maps the data returned from the basket endpoints
 */
data class BasketResponse(

    @c_2("created_time")
    val createdTime: String = "",

    @c_2("shop_id")
    val basketId: Int = 0,

    @c_2("store_id")
    val storeId: String = "",

    @c_2("rescan_checked")
    val rescanChecked: Boolean = false,

    @c_2("restriction_checked")
    val restrictionChecked: Boolean = false,

    @c_2("restrictions_enabled")
    val restrictionsEnabled: Boolean = false,

    val status: String = "",

    @c_2("_embedded")
    val embeddedBasket: EmbeddedBasket?,

    @c_2("nectar_pricing_down")
    val nectarPricingDown: Boolean = false,

    @c_2("colleague_discount_applied")
    val colleagueDiscountApplied: Boolean? = null,

    val _links: HashMap<String, WebLink>
) {

    /**
     * Recomputed on every read, so the enum always matches the current status string; an
     * unrecognised or empty string gives Unknown.
     */
    private val basketStatus: BasketStatus get() = BasketStatus.findStatus(status)

    /**
     * Built fresh on each access, so every read returns a new Basket with its own item list. A
     * missing embedded basket or items list gives an empty list, zero totals and zero item count,
     * so callers never see null there. The colleague discount total and applied flag stay
     * nullable.
     */
    val createdBasket: Basket get() = Basket(
        list = embeddedBasket?.basket?.items?.items?.map { it.productItem }?.toMutableList() ?: mutableListOf(),
        subTotal = embeddedBasket?.basket?.subTotal ?: 0.0,
        discountTotal = embeddedBasket?.basket?.discountTotal ?: 0.0,
        total = embeddedBasket?.basket?.total ?: 0.0,
        createdTime = createdTime,
        id = basketId,
        rescanChecked = rescanChecked,
        restrictionChecked = restrictionChecked,
        restrictionsEnabled = restrictionsEnabled,
        status = basketStatus,
        tillRestricted = embeddedBasket?.basket?.tillRestricted ?: false,
        storeId = storeId,
        nectarPricingDown = nectarPricingDown,
        colleagueDiscountApplied = colleagueDiscountApplied,
        colleagueDiscountTotal = embeddedBasket?.basket?.colleagueDiscountTotal,
        totalItems = embeddedBasket?.basket?.itemCount ?: 0,
        roundedTotalNectarDiscount = embeddedBasket?.basket?.roundedTotalNectarDiscount ?: BigDecimal(0.0)
    )
}
