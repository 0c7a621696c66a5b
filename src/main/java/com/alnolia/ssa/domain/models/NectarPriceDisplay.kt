/*
 * Gson wrapper that reads the unitPricing field of the JSON display object.
 */
package com.alnolia.ssa.domain.models

import com.google.gson.annotations.SerializedName

data class NectarPriceDisplay(
    @SerializedName("unitPricing")
    val unitPricing: UnitPricing,
)
