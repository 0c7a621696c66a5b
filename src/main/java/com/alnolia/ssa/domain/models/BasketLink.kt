/*
 * Maps link type strings to basket link kinds.
 */
package com.alnolia.ssa.domain.models

enum class BasketLink(val keyName: String) {
    ColleagueShop("colleagueshop");

    companion object {
        /**
         * The match ignores case, so "ColleagueShop" finds ColleagueShop, and unknown strings give
         * null.
         */
        fun findLink(linkType: String): BasketLink? {
            return values().firstOrNull { it.keyName.equals(linkType, ignoreCase = true) }
        }
    }
}
