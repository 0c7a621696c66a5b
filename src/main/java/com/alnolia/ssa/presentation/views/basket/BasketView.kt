/*
 * A LinearLayout that shows the shopping basket: an item list, a checkout section with total and
 * savings, an empty-state section and a banner. Every refresh reads the current basket from the
 * injected CheckoutPaymentState, so visibilities and texts are recomputed each time and none of
 * them are cached here. Callers first register the delegate and listeners, then call resetBasket
 * to bind the store data and checkout button and fill the adapter. After later edits they call
 * refreshAfterChange. Adapter item callbacks are forwarded to the registered listeners.
 */
package com.alnolia.ssa.presentation.views.basket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.basket.BasketItemSpacing
import app.basket.IndexedProductItem
import app.binding.BasketBinding
import app.checkout.CheckoutPaymentState
import app.config.SecureStorageProvider
import com.alnolia.ssa.R
import com.alnolia.ssa.domain.models.Basket
import com.alnolia.ssa.domain.models.ProductItem
import com.alnolia.ssa.presentation.AbstractApplication
import javax.inject.Inject

class BasketView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var shoppingState: CheckoutPaymentState

    @Inject
    lateinit var secureStorageProvider: SecureStorageProvider

    /**
     * Read from secure storage on each access. Any nonzero value allows the banner to show.
     */
    private val bannerNumber: Int
        get() = secureStorageProvider.getInt("banner_basket")

    private var _binding: BasketBinding? = null

    val binding: BasketBinding
        get() = _binding!!

    /**
     * Assigned in setupBasketList during init, so it is ready once construction ends.
     */
    internal lateinit var basketAdapter: BasketItemAdapter
    private var productTileClickListener: ProductTileClickListener? = null
    private var basketViewDelegate: BasketViewDelegate? = null
    private var checkoutListener: CheckoutListener? = null

    val firstProductView
        get() = basketAdapter.topView

    /**
     * Injection must come before updateBanner because bannerNumber reads secureStorageProvider.
     * Inflation must come before setupBasketList because that method uses binding.recyclerView.
     * The banner is first evaluated as if the basket were empty.
     */
    init {
        (context.applicationContext as AbstractApplication).appComponent.inject(this)

        _binding = BasketBinding.inflate(LayoutInflater.from(context), this, true)
        setupBasketList()
        updateBanner(true)
    }

    private fun updateBanner(isBasketEmpty: Boolean) {
        with(binding) {
            setBannerVisibility(isBasketEmpty, componentBasketYNPBanner)
        }
    }

    private fun setupBasketList() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        binding.recyclerView.setLayoutManager(layoutManager)
        val productCallback = object : BasketItemView.ProductCallback {
            override fun onRemove(item: ProductItem) {
                basketViewDelegate?.onItemClicked(item)
            }

            override fun viewFor(item: ProductItem): BasketItemView? {
                // Finds the adapter position by comparing the wrapped productItem. The result is
                // null if the item is not in the adapter, if its row is not laid out, or if that
                // row is not a BasketItemView.
                val position: Int = basketAdapter.indexOfFirst { (it as IndexedProductItem).productItem == item }
                if (position < 0) {
                    return null
                }
                return layoutManager.findViewByPosition(position) as? BasketItemView
            }

            override fun onProductClick(item: ProductItem) {
                productTileClickListener?.onProductTileClick(item = item)
            }
        }
        basketAdapter = BasketItemAdapter(context, productCallback)
        binding.recyclerView.setAdapter(basketAdapter)
        binding.recyclerView.addItemDecoration(BasketItemSpacing(R.dimen.basket_item_spacing))
        binding.recyclerView.setOnTouchListener(::onBasketTouch)
    }

    private fun setBannerVisibility(isBasketEmpty: Boolean, banner: LinearLayout) {
        // Both conditions are required. For example, bannerNumber 2 with an empty basket gives
        // VISIBLE, while bannerNumber 0 gives GONE even when the basket is empty.
        banner.setVisibility(if (bannerNumber != 0 && isBasketEmpty) View.VISIBLE else View.GONE)
    }

    /**
     * A press on empty space in the list clears the selected item. The method always returns
     * false, so the RecyclerView still handles the touch normally.
     */
    private fun onBasketTouch(view: View, event: MotionEvent?): Boolean {
        if (view != binding.recyclerView) {
            return false
        }
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val itemView = event?.run {
                binding.recyclerView.findChildViewUnder(x * xPrecision, y * yPrecision)
            }
            if (itemView == null) {
                basketAdapter.setSelectedItem(null)
            }
        }
        return false
    }

    /**
     * The delegate hears about the basket only when a quantity changed and a basket exists.
     * updateSummary runs after updateBasketVisibility and sets the list visibility again from
     * productItems size, so its result is the one that remains.
     */
    private fun refreshBasket(hasQuantityChanged: Boolean = false) {
        updateBasketVisibility()
        if (hasQuantityChanged) {
            val basket = shoppingState.getBasket()
            if (basket != null) {
                basketViewDelegate?.onBasketChanged(basket)
            }
        }
        updateSummary()
        updateItemCount()
    }

    private fun updateBasketVisibility() {
        val basket = shoppingState.getBasket()
        // A null basket does not equal 0 here, so the list stays VISIBLE.
        if (basket?.itemCount == 0) {
            binding.recyclerView.setVisibility(View.INVISIBLE)
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE)
        }
    }

    private fun onCheckoutClicked(view: View) {
        checkoutListener?.onCheckout()
    }

    private fun updateItemCount() {
        // A null basket counts as 0 items. INVISIBLE keeps the subtitle's space in the layout.
        val hasItems: Boolean = (shoppingState.getBasket()?.itemCount ?: 0) > 0
        binding.subtitleText.setVisibility(if (hasItems) View.VISIBLE else View.INVISIBLE)
        val totalItemsCount = shoppingState.getBasket()?.itemCount ?: 0
        // The count is passed twice: once to choose the plural form and once as the format
        // argument. For example, 3 selects the plural form and fills it with 3.
        binding.subtitleText.setText(
            resources.getQuantityString(
                R.plurals.basket_item_plurals,
                totalItemsCount,
                totalItemsCount
            )
        )
    }

    private fun updateSummary() {
        val basket = shoppingState.getBasket()
        // Without a basket, total and savings both show 0.0 and the empty state is displayed.
        val estimatedTotal = basket?.total ?: 0.0
        val estimatedSavings = basket?.savings ?: 0.0

        binding.checkoutSection.setEstimatedTotal(estimatedTotal)
        binding.checkoutSection.setEstimatedSavings(estimatedSavings)

        val basketSize = basket?.productItems?.size ?: 0
        val isBasketEmpty = basketSize == 0

        binding.checkoutSection.setVisibility(if (isBasketEmpty) View.GONE else View.VISIBLE)

        updateBanner(isBasketEmpty)
        binding.emptySection.setVisibility(if (isBasketEmpty) View.VISIBLE else View.INVISIBLE)
        binding.recyclerView.setVisibility(if (isBasketEmpty) View.INVISIBLE else View.VISIBLE)
    }

    fun setProgressVisible(visible: Boolean) {
        binding.dividerFirst.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun scrollToProduct(productItem: ProductItem) {
        // A row matches when the given ean contains the adapter item's ean, so a shorter ean that
        // is a substring also matches. The first match wins. If nothing matches, the index is -1
        // and no scroll happens.
        var index = basketAdapter.indexOfFirst { productItem.ean.contains((it as IndexedProductItem).productItem.ean) }
        if (index > -1) {
            scrollToPosition(index)
        }
    }

    /**
     * Brings the list back to its first row (the last product added).
     */
    fun resetListPosition(smooth: Boolean) {
        if (smooth) binding.recyclerView.smoothScrollToPosition(0) else binding.recyclerView.scrollToPosition(0)
    }

    private fun scrollToPosition(position: Int) {
        binding.recyclerView.smoothScrollToPosition(position)
    }

    /**
     * The total is set to 0.0 and then overwritten by refreshBasket with the basket total.
     * refreshBasket runs without a quantity change, so the delegate is not notified.
     */
    fun resetBasket() {
        binding.emptySection.setStore(shoppingState.getStoreData())
        binding.checkoutSection.setOnCheckoutClickListener(::onCheckoutClicked)
        binding.checkoutSection.setEstimatedTotal(0.0)
        basketAdapter.populateItems()
        refreshBasket()
    }

    fun setRedPromotionEnabled(isRedPromotionEnabled: Boolean) {
        basketAdapter.setEditMode(isRedPromotionEnabled)
    }

    /**
     * The adapter is refreshed first so the list matches the basket before the summary and
     * visibilities are recomputed. Passing true also sends the current basket to the delegate.
     */
    fun refreshAfterChange(hasQuantityChanged: Boolean = false) {
        basketAdapter.refreshItems()
        refreshBasket(hasQuantityChanged)
    }

    fun setBasketViewDelegate(basketViewDelegate: BasketViewDelegate) {
        this.basketViewDelegate = basketViewDelegate
    }

    fun setOnCheckoutListener(onCheckoutListener: CheckoutListener) {
        this.checkoutListener = onCheckoutListener
    }

    fun setOnProductTileClickListener(onProductTileClickListener: ProductTileClickListener) {
        this.productTileClickListener = onProductTileClickListener
    }

    fun interface CheckoutListener {
        fun onCheckout()
    }

    fun interface ProductTileClickListener {
        fun onProductTileClick(item: ProductItem)
    }

    /**
     * onItemClicked receives the adapter's remove callbacks, and onBasketChanged receives the
     * basket after a quantity change.
     */
    interface BasketViewDelegate {
        fun onItemClicked(item: ProductItem)
        fun onBasketChanged(basket: Basket)
    }
}
