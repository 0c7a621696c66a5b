package com.alnolia.ssa.domain.models

/**
 * Finds the first item whose total quantity per ean differs between the two lists.
 *
 * @return The differing ProductItem, or null if no difference is found.
 */
fun itemDiff(
    outerList: List<ProductItem>,
    innerList: List<ProductItem>,
): ProductItem? {
    // Build quantity maps for both lists
    val list1Map = innerList.groupBy { it.ean }.mapValues { it.value.sumOf { p -> p.quantity } }
    // Quantities are summed per ean, so lines split as 1 + 2 match a single line of 3.
    val list2Map = outerList.groupBy { it.ean }.mapValues { it.value.sumOf { p -> p.quantity } }

    // 1. Check all shared eans, look for a difference in quantity
    for (ean in list1Map.keys intersect list2Map.keys) {
        val q1 = list1Map[ean] ?: 0
        val q2 = list2Map[ean] ?: 0
        if (q1 != q2) {
            // The ean is in both lists, so the outerList item is always the one returned.
            return outerList.firstOrNull { it.ean == ean } ?: innerList.firstOrNull { it.ean == ean }
        }
    }

    // 2. Check items in outerList that are not in innerList
    val onlyInOuter = list2Map.keys - list1Map.keys
    // Extra outer eans take precedence over extra inner ones.
    if (onlyInOuter.isNotEmpty()) {
        return outerList.firstOrNull { it.ean in onlyInOuter }
    }

    // 3. Check items in innerList that are not in outerList
    val onlyInInner = list1Map.keys - list2Map.keys
    if (onlyInInner.isNotEmpty()) {
        return innerList.firstOrNull { it.ean in onlyInInner }
    }

    // No difference found
    return null
}
