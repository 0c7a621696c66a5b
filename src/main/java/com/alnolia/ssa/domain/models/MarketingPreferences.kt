package com.alnolia.ssa.domain.models

import com.google.gson.annotations.SerializedName

/**
 * Model that show if user has marketing preferences or not
 */
data class MarketingPreferences(
    @SerializedName("alnolia") var alnolia: Boolean = false,
    @SerializedName("alnolia_bank") var alnoliaBank: Boolean = false,
    @SerializedName("argos") var argos: Boolean = false,
    @SerializedName("argos_fs") var argosFs: Boolean = false,
    @SerializedName("tu") var tu: Boolean = false
)
