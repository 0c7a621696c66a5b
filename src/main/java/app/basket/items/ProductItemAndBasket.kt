/*
 * Pairs a basket with an optional product item.
 */
package app.basket.items

import com.alnolia.ssa.domain.models.Basket
import com.alnolia.ssa.domain.models.ProductItem

data class ProductItemAndBasket(val productItem: ProductItem?, val basket: Basket)
