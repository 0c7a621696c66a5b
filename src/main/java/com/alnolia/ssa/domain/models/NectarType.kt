/*
 * Nectar price kinds, each tied to the string held in value.
 */
package com.alnolia.ssa.domain.models

enum class NectarType(val value: String) {
    NECTAR_FOR_EVERYONE_PRICE("GeneralNectarPrice"),
    PERSONALISED_NECTAR_PRICE("YourNectarPrice"),
    NO_NECTAR_PRICE_PROVIDED(""),
}
