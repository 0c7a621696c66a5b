/*
 * Pairs a type with a token, which is empty unless one is given.
 */
package com.alnolia.ssa.domain.models

data class TokenizationData(
    val type: String,
    val token: String = "",
)
