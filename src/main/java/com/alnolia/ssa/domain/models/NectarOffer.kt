/*
 * Models a loyalty offer of point or price type, and formats its title, expiry date and original
 * price for display. The newPrice factory builds price offers by storing the numeric price as text
 * in title, which displayTitleText parses back into a double.
 */
package com.alnolia.ssa.domain.models

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class NectarOffer(
    val type: NectarOfferType,
    val title: String,
    val productDesc: String,
    private val expiryDateStr: String = "",
    val image: String,
    private val originalPriceDouble: Double = 0.0,
    val unitPricing: UnitPricing? = null
) {
    companion object {
        fun newPrice(
            nectarPrice: Double,
            originalPrice: Double,
            description: String,
            expiryDate: String,
            image: String,
            unitPricing: UnitPricing?
        ): NectarOffer {
            return NectarOffer(
                type = NectarOfferType.Price,
                title = nectarPrice.toString(),
                image = image,
                productDesc = description,
                expiryDateStr = expiryDate,
                originalPriceDouble = originalPrice,
                unitPricing = unitPricing
            )
        }
    }

    val displayTitleText: String
        get() {
            return when (this.type) {
                // A trailing " points" is dropped, so "500 points" shows as "500".
                NectarOfferType.Point -> this.title.removeSuffix(" points")
                // The title must parse as a double, so 2.5 shows as £2.50.
                NectarOfferType.Price -> String.format("\u00a3%.2f", this.title.toDouble())
            }
        }

    val expiryDate: Date
        get() {
            return try {
                SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.UK
                ).parse(this.expiryDateStr)!!
            } catch (e: Exception) {
                // An empty or unparseable expiry string falls back to the current time.
                Date()
            }
        }

    val originalPrice: String
        get() {
            return String.format("\u00a3%.2f", this.originalPriceDouble)
        }

}
