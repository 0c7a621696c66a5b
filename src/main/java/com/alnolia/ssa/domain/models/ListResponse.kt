/*
 * Returns the first embedded list's id, or null when any level is missing or empty.
 */
package com.alnolia.ssa.domain.models

data class ListResponse(val _embedded: EmbeddedListResponse?) {
    fun getFirstItem(): String? = _embedded?.lists?.firstOrNull()?.id
}
