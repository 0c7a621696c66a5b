/*
 * Pairs a Basket with a wasCreated flag, compared by value as a data class.
 */
package com.alnolia.ssa.domain.models

data class BasketResult(val basket: Basket, val wasCreated: Boolean)
