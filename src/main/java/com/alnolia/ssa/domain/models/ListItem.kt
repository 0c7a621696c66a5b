/*
 * List entry carrying only a string id, read by ListResponse.getFirstItem.
 */
package com.alnolia.ssa.domain.models

data class ListItem(val id: String)
