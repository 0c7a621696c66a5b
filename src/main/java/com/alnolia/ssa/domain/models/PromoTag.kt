/*
 * Holds a promotion label whose JSON type string "purple" or "red" is mapped by SerializedName
 * onto an enum, and then onto a colour resource.
 */
package com.alnolia.ssa.domain.models

import com.google.gson.annotations.SerializedName

data class PromoTag(
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: PromoType,
) {
    enum class PromoType {
        @SerializedName("purple")
        PURPLE,

        @SerializedName("red")
        RED,
    }

    /**
     * The when has no else branch, so a new PromoType constant will not compile until it is given
     * a colour.
     */
    fun getColour(): Int {
        return when (type) {
            PromoType.PURPLE -> com.alnolia.ssa.R.color.tag_purple
            PromoType.RED -> com.alnolia.ssa.R.color.tag_red
        }
    }
}
