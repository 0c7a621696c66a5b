/*
 * Renders one basket product inside a swipe layout that reveals a delete button and relays remove
 * and click events to a ProductCallback. The adapter calls bind for each item, which stores the
 * item, sets which swipe directions are allowed and records whether the row should show as open.
 * onLayout then forces the swipe to match that stored state without animation. When the user
 * starts to open the swipe, the row tells its adapter to select it.
 */
package com.alnolia.ssa.presentation.views.basket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.basket.IndexedProductItem
import com.daimajia.swipe.SwipeLayout
import com.alnolia.ssa.domain.models.ProductItem
import com.alnolia.ssa.presentation.AbstractApplication
import app.binding.BasketItemSwipeBinding

class BasketItemView(
    private val adapter: BasketItemAdapter? = null,
    private val productCallback: ProductCallback

    , ctx : Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
) : RelativeLayout(ctx, attrs, defStyleAttr) {
    private lateinit var binding: BasketItemSwipeBinding
    /**
     * Read when the delete button is clicked and when a swipe starts, so both act on the item most
     * recently bound to this view.
     */
    var currentItem: IndexedProductItem? = null
    /**
     * Desired open state set by bind and applied in onLayout.
     */
    private var expanded: Boolean = false

    init {
        (context.applicationContext as AbstractApplication).appComponent.inject(this)
        // Inflated with this view as parent and attached at once, so the swipe layout exists
        // before the listener is added below.
        binding = BasketItemSwipeBinding.inflate(LayoutInflater.from(context), this, true)
        binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown)
        binding.swipeLayout.addSwipeListener(object : SwipeLayout.SwipeListener {
            override fun onStartOpen(layout: SwipeLayout) {
                // Lets the adapter close any other open row before this one becomes the selection;
                // nothing happens if the view has no adapter.
                adapter?.selectItem(currentItem)
            }
            override fun onOpen(layout: SwipeLayout) {}
            override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {}
            override fun onHandRelease(layout: SwipeLayout, xVelocity: Float, yVelocity: Float) {}
            override fun onStartClose(layout: SwipeLayout) {}
            override fun onClose(layout: SwipeLayout) {}
        })
    }

    fun closeSwipe() {
        binding.swipeLayout.close(true)
    }

    fun bind(item: IndexedProductItem, expanded: Boolean, rightSwipeEnabled: Boolean, enabledEditMode : Boolean) {
        currentItem = item
        // The click looks up currentItem when it fires rather than capturing item, so a reused
        // view removes the product it currently shows.
        binding.deleteButton.setOnClickListener {
            currentItem?.let { current ->
                productCallback.onRemove(current.productItem)
            }
        }
        binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown)
        // Only a right swipe can open the row, and only when the adapter allows it for the
        // basket's status.
        binding.swipeLayout.setLeftSwipeEnabled(false)
        binding.swipeLayout.setRightSwipeEnabled(rightSwipeEnabled)
        this.expanded = expanded
        bindProduct(item.productItem, enabledEditMode)
    }

    fun bindProduct(productItem: ProductItem, enabledEditMode : Boolean) {
        binding.basketItem.bindProductItem(productItem, enabledEditMode)
        binding.basketItem.setOnClickListener { productCallback.onProductClick(productItem) }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Opens or closes without animation after each layout, so a reused view takes on the
        // selection state of its newly bound item instead of keeping the previous one.
        if (expanded && binding.swipeLayout.openStatus != SwipeLayout.Status.Open) {
            binding.swipeLayout.open(false, false)
        }
        else if (!expanded && binding.swipeLayout.openStatus != SwipeLayout.Status.Close) {
            binding.swipeLayout.close(false, false)
        }
    }

    /**
     * Implemented by the owner of the list; viewFor may return null when no view shows the
     * product, and callers then skip closing the swipe.
     */
    interface ProductCallback {
        fun onRemove(item: ProductItem)
        fun viewFor(item: ProductItem): BasketItemView?
        fun onProductClick(item: ProductItem)
    }
}
