package com.alnolia.ssa.domain.models

import json.JsonName

/**
 * Field names follow the JSON keys, so "title" fills pointOffer and "subtitle" fills prodDesc.
 */
class NectarPointOffer (
    @JsonName("title")
    val pointOffer : String = "",
    @JsonName("subtitle")
    val prodDesc: String = "",
    @JsonName("expiry_date")
    val expiryDateString: String = "",
    @JsonName("image")
    val image: String = "",
)
