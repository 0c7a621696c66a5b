/*
 * Holds two per-unit price labels, read from JSON under the names given, each empty by default.
 */
package com.alnolia.ssa.domain.models

import com.google.gson.annotations.SerializedName

data class UnitPricing(
    @SerializedName("nectarPricePerUnitLabel")
    val nectarPricePerUnitLabel: String = "",
    @SerializedName("originalPricePerUnitLabel")
    val originalPricePerUnitLabel: String = "",
)
