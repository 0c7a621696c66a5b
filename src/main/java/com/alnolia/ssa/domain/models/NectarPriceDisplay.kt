package com.alnolia.ssa.domain.models

import json.JsonName

/**
 * Wraps the unit pricing read from the "unitPricing" key.
 */
data class NectarPriceDisplay(
    @JsonName("unitPricing")
    val unitPricing: UnitPricing,
)
