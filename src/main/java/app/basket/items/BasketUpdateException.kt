package app.basket.items

import com.alnolia.ssa.domain.models.DataError

// Errors raised while updating the basket or during payment
sealed class BasketUpdateException : Exception() {
    /**
     * Keeps the basket-update case apart from the payment case so callers can tell them apart
     * while carrying the same DataError.
     */
    data class DuringBasketUpdate(val dataError: DataError) : BasketUpdateException()
    data class DuringPayment(val dataError: DataError) : BasketUpdateException()
}
