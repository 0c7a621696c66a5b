/*
 * Gson maps the JSON keys images, age_restriction, is_tagged and unit_of_measure onto renamed
 * properties, and every property has a default value.
 */
package com.alnolia.ssa.domain.models

import com.google.gson.annotations.SerializedName

data class Product(
    val long_description: String = "",
    val sku: String = "",
    @SerializedName("images") val imageUrls: List<ImageDetail> = emptyList(),
    @SerializedName("age_restriction") val ageRestricted: Int = 0,
    @SerializedName("is_tagged") val isTagged: Boolean = false,
    @SerializedName("unit_of_measure") val unitOfMeasurement: String = "",
) {
    /**
     * Returns the first image's uri, or the literal MISSING when the image list is empty.
     */
    val imageURL: String get() = imageUrls.firstOrNull()?.uri ?: "MISSING"
}
