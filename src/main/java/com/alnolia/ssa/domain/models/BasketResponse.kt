/*
 * Holds the basket endpoint payload as Gson fills it through the SerializedName keys, and turns it
 * into a domain Basket through createdBasket. Nested totals and items are read from the optional
 * _embedded basket. The raw status string is resolved through BasketStatus.findStatus. Both
 * computed properties are getters with no backing field, so they are worked out again on every
 * read, and each read of createdBasket builds a new Basket.
 */
package com.alnolia.ssa.domain.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Maps the data returned from the basket endpoints
 */
data class BasketResponse(

    @SerializedName("created_time")
    val createdTime: String = "",

    @SerializedName("shop_id")
    val basketId: Int = 0,

    @SerializedName("store_id")
    val storeId: String = "",

    @SerializedName("rescan_checked")
    val rescanChecked: Boolean = false,

    @SerializedName("restriction_checked")
    val restrictionChecked: Boolean = false,

    @SerializedName("restrictions_enabled")
    val restrictionsEnabled: Boolean = false,

    val status: String = "",

    @SerializedName("_embedded")
    val embeddedBasket: EmbeddedBasket?,

    @SerializedName("nectar_pricing_down")
    val nectarPricingDown: Boolean = false,

    @SerializedName("colleague_discount_applied")
    val colleagueDiscountApplied: Boolean? = null,

    val _links: HashMap<String, WebLink>
) {

    /**
     * An unrecognised or empty status string becomes BasketStatus.Unknown instead of failing.
     */
    private val basketStatus: BasketStatus get() = BasketStatus.findStatus(status)

    /**
     * Each read builds a fresh Basket with its own mutable item list, so edits to one returned
     * Basket do not carry into the next. If embeddedBasket or anything below it is null, totals
     * become 0.0, itemCount 0, tillRestricted false and totalNectarDiscount zero. The item list is
     * then empty, while colleagueDiscountTotal stays null.
     */
    val createdBasket: Basket get() = Basket(
        productItems = embeddedBasket?.basket?.items?.items?.map { it.productItem }?.toMutableList() ?: mutableListOf(),
        subTotal = embeddedBasket?.basket?.subTotal ?: 0.0,
        savings = embeddedBasket?.basket?.discountTotal ?: 0.0,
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
        itemCount = embeddedBasket?.basket?.itemCount ?: 0,
        totalNectarDiscount = embeddedBasket?.basket?.getRoundedTotalNectarDiscount() ?: BigDecimal(0.0)
    )
}
