/*
 * Maps each item restriction kind to its uppercase string value.
 */
package com.alnolia.ssa.domain.models

enum class ItemRestrictionType(val enumValue: String) {
    AgeRestricted("AGE_RESTRICTED"),
    SecurityRestricted("GENERIC_TAG_RESTRICTED")
}
