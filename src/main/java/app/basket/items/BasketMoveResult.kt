/*
 * Two outcomes of moving a basket: paying with the original and a new basket, or rescanning one
 * basket.
 */
package app.basket.items

import com.alnolia.ssa.domain.models.Basket

sealed class BasketMoveResult {
    data class MoveToPay(val originalBasket: Basket, val newBasket: Basket) : BasketMoveResult()
    data class MoveToRescan(val basket: Basket) : BasketMoveResult()
}
