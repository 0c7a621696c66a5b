package com.alnolia.ssa.domain.models

/**
 * EmbeddedBasket wraps an embedded basket detail.
 */
data class EmbeddedBasket(
    val basket: BasketDetail
)
