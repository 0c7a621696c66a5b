package com.alnolia.ssa.domain.services

import androidx.annotation.Keep

import com.alnolia.ssa.domain.models.MarketingPreferences

import h7.c_2

/**
 * Remote model for the user's contact preferences
 */
@Keep
data class UserCPMPreferences(
    @c_2("cpm_preferences") val marketingPreferences: MarketingPreferences
)
