/*
 * Wraps a nullable list of shopping items, so null and empty stay distinct.
 */
package com.alnolia.ssa.domain.models

data class ShoppingItemsList(
    val items: List<ShoppingListItemModel>?
)
