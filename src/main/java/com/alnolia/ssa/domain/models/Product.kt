package com.alnolia.ssa.domain.models

import json.JsonKey

/**
 * JSON model for a product; absent fields fall back to empty or zero defaults.
 */
data class Product(
    val long_description: String = "",
    val sku: String = "",
    @JsonKey("images") val imageUrls: List<ImageDetail> = emptyList(),
    @JsonKey("age_restriction") val ageRestricted: Int = 0,
    @JsonKey("is_tagged") val isTagged: Boolean = false,
    @JsonKey("unit_of_measure") val unitOfMeasurement: String = "",
) {
    /**
     * First image's uri, or the literal "MISSING" when the list is empty.
     */
    val imageURL: String get() = imageUrls.firstOrNull()?.uri ?: "MISSING"
}
