/*
 * Wraps a single Product, matching JSON that nests one product object.
 */
package com.alnolia.ssa.domain.models

data class EmbeddedProduct(val product: Product)
