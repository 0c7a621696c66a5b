/*
 * Holds the basket items that Gson parses from the JSON array under basket_item.
 */
package com.alnolia.ssa.domain.models

import com.google.gson.annotations.SerializedName

data class EmbeddedProducts(@SerializedName("basket_item") val items: List<ProductResponse>)
