package com.alnolia.ssa.domain.models

import h7.c_2

/**
 * Model that show if user has marketing preferences or not
 */
data class MarketingPreferences(
    @c_2("alnolia") var alnolia: Boolean = false,
    @c_2("alnolia_bank") var alnoliaBank: Boolean = false,
    @c_2("argos") var argos: Boolean = false,
    @c_2("argos_fs") var argosFs: Boolean = false,
    @c_2("tu") var tu: Boolean = false
)
