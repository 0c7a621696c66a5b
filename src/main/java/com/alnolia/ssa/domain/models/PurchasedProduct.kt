/*
 * Describes one purchased line with its price, discount and tag or VAT flags, read from snake_case
 * JSON keys via SerializedName. It is Serializable, so it can be passed through Java
 * serialization.
 */
package com.alnolia.ssa.domain.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class PurchasedProduct(
    val ean: String = "",
    val description: String,
    @SerializedName("image_url")
    val imageURL: String = "",
    val quantity: Double,
    @SerializedName("unit_measure")
    val unitMeasure: String = "",
    @SerializedName("total_price")
    val price: Double,
    @SerializedName("item_total_discount")
    val itemTotalDiscount: Double? = 0.0,
    @SerializedName("is_security_tagged")
    val isSecurityTagged: Boolean = false,
    @SerializedName("is_vat")
    val isVat: Boolean = false,

    ) : Serializable
