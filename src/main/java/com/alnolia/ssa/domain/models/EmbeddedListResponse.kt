/*
 * Nullable collection of list entries nested inside a list response.
 */
package com.alnolia.ssa.domain.models

data class EmbeddedListResponse(
    val lists: List<ListItem>?
)
