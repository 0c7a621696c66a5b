/*
 * Pairs a product with a position so a list of them sorts by that index alone, in ascending order.
 */
package app.basket

import com.alnolia.ssa.domain.models.ProductItem

data class IndexedProductItem(
        val index: Int,
        val productItem: ProductItem
) : Comparable<IndexedProductItem> {
    override fun compareTo(other: IndexedProductItem): Int {
        return compareIndex(other)
    }

    fun compareIndex(other: IndexedProductItem) = index.compareTo(other.index)
}
