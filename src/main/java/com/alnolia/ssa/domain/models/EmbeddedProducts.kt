package com.alnolia.ssa.domain.models

import json.JsonName

/**
 * Maps the "basket_item" JSON field onto the list of items.
 */
data class EmbeddedProducts(@JsonName("basket_item") val items: List<ProductResponse>)
