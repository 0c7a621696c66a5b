/*
 * Holds a minimum version plus a title and message; isUpToDate checks that 3.73.0 meets the
 * minimum.
 */
package com.alnolia.ssa.domain.models

data class Version(
    val minimum: String,
    val title: String,
    val message: String
) {
    fun isUpToDate() = "3.73.0".versionToNumber() >= minimum.versionToNumber()
}
