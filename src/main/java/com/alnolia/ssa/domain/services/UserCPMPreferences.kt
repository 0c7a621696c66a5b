package com.alnolia.ssa.domain.services

import androidx.annotation.Keep

import com.alnolia.ssa.domain.models.MarketingPreferences

import com.google.gson.annotations.SerializedName

/**
 * Remote model for the user's contact preferences
 */
@Keep
data class UserCPMPreferences(
    @SerializedName("cpm_preferences") val marketingPreferences: MarketingPreferences
)
