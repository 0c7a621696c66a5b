/*
 * Separates offers shown as point counts from those shown as prices.
 */
package com.alnolia.ssa.domain.models

enum class NectarOfferType {
    Point, Price
}
