/*
 * Shows the basket's products as swipeable rows, newest product first, and tracks which single row
 * has its swipe open. populateItems rebuilds the list from the injected checkout state, and
 * bindItem passes each row its selection, swipe and edit-mode state. Rows report a swipe start
 * through selectItem, which closes the previously open row through the callback's viewFor before
 * recording the new one. refreshItems repopulates and then drops a selection that matches a listed
 * index.
 */
package com.alnolia.ssa.presentation.views.basket

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.base.BaseRecyclerAdapter
import app.basket.IndexedProductItem
import app.checkout.CheckoutPaymentState
import com.alnolia.ssa.domain.models.BasketStatus
import com.alnolia.ssa.presentation.AbstractApplication
import javax.inject.Inject

class BasketItemAdapter(
    context: Context,
    private val productCallback: BasketItemView.ProductCallback
) : BaseRecyclerAdapter(context, IndexedProductItem::class.java) {
    /**
     * Passed to every row on the next bind, so a change made through setEditMode shows only after
     * the rows are rebound.
     */
    private var editMode: Boolean = false

    @Inject
    lateinit var shoppingState: CheckoutPaymentState

    /**
     * The row whose swipe is open, matched against other items with compareIndex returning 0; null
     * means no row is open.
     */
    private var selectedItem: IndexedProductItem? = null
    var topView: BasketItemView? = null
        private set

    init {
        (context.applicationContext as AbstractApplication).appComponent.inject(this)
    }

    /**
     * Closes the row's swipe and clears the selection only when the selected item matches this
     * item's index; otherwise nothing changes.
     */
    private fun clearSelectionFor(item: IndexedProductItem) {
        selectedItem?.takeIf { it.compareIndex(item) == 0 }?.also {
            productCallback.viewFor(it.productItem)?.closeSwipe()
            selectedItem = null
        }
    }

    override fun bindItem(view: View?, item: Any) {
        val index = (item as IndexedProductItem).index
        val isSelected = selectedItem?.compareIndex(item) == 0
        (view as? BasketItemView)?.bind(
                item,
                isSelected,
                !(shoppingState.getBasket()?.status == BasketStatus.PaymentReady ),
                editMode
        )
        // Index 0 is the last product in the basket because populateItems reverses the list, so
        // topView is the view showing the newest product.
        if (index == 0) {
            topView = view as? BasketItemView
        }
    }

    override fun createItemView(parent: ViewGroup, viewType: Int): BasketItemView {
        return BasketItemView(this, productCallback, getContext())
    }

    fun selectItem(item: IndexedProductItem?) {
        // A null item, or one matching the current selection, is ignored, so a repeated swipe
        // start on the same row does not close that row.
        item?.takeIf { selectedItem?.compareIndex(it) != 0 }?.also {
            selectedItem?.let { previous -> productCallback.viewFor(previous.productItem)?.closeSwipe() }
            selectedItem = it
        }
    }

    fun populateItems() {
        getDiffer().clear()
        // Reversing makes basket [A, B, C] produce C at index 0, B at 1 and A at 2; a missing
        // basket leaves the list empty.
        shoppingState.getBasket()?.productItems?.reversed()?.forEachIndexed { index, item  ->
            getDiffer().add(IndexedProductItem(index, item))
        }
    }

    fun setSelectedItem(item: IndexedProductItem?) {
        selectedItem = item
    }

    fun setEditMode(editMode : Boolean){
        this.editMode = editMode
    }

    fun refreshItems() {
        populateItems()
        // Runs after repopulating, so a selection whose index still exists in the new list is
        // closed and cleared.
        forEachIndexed { _, item -> (clearSelectionFor(item as IndexedProductItem)) }
    }
}
