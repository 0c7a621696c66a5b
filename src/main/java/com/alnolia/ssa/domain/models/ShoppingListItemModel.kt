/*
 * Pairs a nullable search term with a tick flag that defaults to unticked.
 */
package com.alnolia.ssa.domain.models

data class ShoppingListItemModel (
    val ticked: Boolean = false,
    val term: String?
)
