/*
 * Pairs card details with assurance details; the card network defaults to empty.
 */
package com.alnolia.ssa.domain.models

data class InfoData(
        val cardNetwork: String = "",
        val cardDetails: String,
        val assuranceDetails: AssuranceDetails
)
