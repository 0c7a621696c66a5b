/*
 * attach must run first: it sets the lateinit data that every other method reads, and it shows the
 * product. The + and - controls change that data object itself and refresh the + button. confirm
 * dismisses at once when nothing changed; otherwise it sends the quantity and dismisses on
 * success. A maximum-quantity refusal records a ceiling that disables + from then on.
 */
package app.quantitycontrol

import android.content.Context
import app.api.ShopApiService
import app.base.BaseComponent
import app.checkout.CheckoutPaymentState
import app.result.Result
import com.alnolia.ssa.R
import com.alnolia.ssa.domain.models.DataError
import com.alnolia.ssa.domain.models.isMaxQuantityRestriction
import com.alnolia.ssa.presentation.models.QuantityControlData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Changes the quantity of one basket line: - stops at 0 (0 removes the line), + stops once the
 * back end has answered the line's maximum quantity; confirm sends the new quantity.
 */
class QuantityControlPresenter(context: Context) : BaseComponent(context) {
    @Inject
    lateinit var apiServiceShop: ShopApiService
    @Inject
    lateinit var shoppingState: CheckoutPaymentState

    private var view: QuantityControlView? = null
    private lateinit var data: QuantityControlData
    /**
     * Stays null until the back end refuses a quantity; null means no known limit.
     */
    private var maxQuantity: Int? = null
    private var job: Job? = null

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    fun attach(view: QuantityControlView, data: QuantityControlData) {
        this.view = view
        this.data = data
        view.showProductDetails(data.productTitle, data.imageUrl, data.newQuantity)
        view.setIncrementEnabled(canIncrement())
    }

    /**
     * Example: maxQuantity 4 gives false for newQuantity 4 and true for newQuantity 3.
     */
    fun canIncrement(): Boolean = maxQuantity?.let { data.newQuantity < it } ?: true

    fun increment() {
        if (!canIncrement()) return
        data.increment()
        view?.showQuantity(data.newQuantity)
        view?.setIncrementEnabled(canIncrement())
    }

    fun decrement() {
        if (!data.canDecrement()) return
        data.decrement()
        view?.showQuantity(data.newQuantity)
        // Decrementing can bring the quantity back under the ceiling, so + is checked again here
        // too.
        view?.setIncrementEnabled(canIncrement())
    }

    fun confirm() {
        if (!data.hasQuantityChanged()) {
            view?.dismiss()
            return
        }
        job = CoroutineScope(Dispatchers.Main).launch {
            when (val result = apiServiceShop.updateItemQuantity(data.basketID, data.storeId, data.newQuantity, data.ean)) {
                is Result.Success -> {
                    // A null success value leaves the shared basket alone, and the screen still
                    // dismisses.
                    result.value?.let { shoppingState.setBasket(it) }
                    view?.dismiss()
                }
                is Result.Failure -> onQuantityError(result.error)
            }
        }
    }

    private fun onQuantityError(error: DataError) {
        if (error is DataError.ApiProblem && error.isMaxQuantityRestriction()) {
            // The line can't grow past what it was before this change.
            maxQuantity = data.newQuantity - 1
            activityBus.showMessage(R.string.quantity_restriction_maximum_display)
        } else {
            activityBus.showMessage(R.string.change_product_quantity_error_message)
        }
        // Runs after either kind of error, so the + button reflects any new ceiling.
        view?.setIncrementEnabled(canIncrement())
    }

    fun release() {
        // Cancels the latest confirm request and drops the view, so a result that arrives later
        // finds no view to dismiss.
        job?.cancel()
        view = null
    }
}
