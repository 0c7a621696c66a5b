/*
 * The shopping list screen acts as the view for ShoppingListPresenterApi. It builds the
 * RecyclerView adapter for the presenter, forwards drag moves, item-add submissions and action
 * clicks to it, and applies the visibility changes the presenter requests. While the soft keyboard
 * is open the list header is hidden and its earlier visibility is kept in bannerVisibility, which
 * setBannerVisible also writes, so the right state returns when the keyboard closes. The keyboard
 * listener is registered in onViewCreated and removed in onDestroyView, where the presenter's
 * loading is also cancelled and its shopping state reset.
 */
package com.alnolia.ssa.presentation.views.shoppingList

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import app.binding.ShoppingListBinding as FragmentShoppingListBinding
import ui.KeyboardVisibilityListener
import app.shoppinglist.ShoppingListAdapter
import app.shoppinglist.ShoppingListAdapterView
import app.shoppinglist.ShoppingListPresenterApi
import app.shoppinglist.ShoppingListView
import javax.inject.Inject
import ui.KeyboardListenerProvider

class ShoppingListFragment :
    ViewBindingFragment<FragmentShoppingListBinding>(FragmentShoppingListBinding::inflate),
    ShoppingListView {
    @Inject
     lateinit var presenter: ShoppingListPresenterApi
    @Inject
    lateinit var keyboardManager: KeyboardListenerProvider
     lateinit var adapter: ShoppingListAdapter
    private var bannerVisibility = View.GONE
    private var scrollEnabled = true
    /**
     * Saves the header's visibility before hiding it when the keyboard opens, and restores that
     * saved value when it closes, so a banner the presenter has hidden stays hidden; the presenter
     * always gets the opposite of isOpen.
     */
    private val bottomSheetCallback = object : KeyboardVisibilityListener {
        override fun onVisibilityChanged(isOpen: Boolean) {
            if (isOpen) {
                bannerVisibility = binding.listHeader.root.visibility
                binding.listHeader.root.visibility = View.GONE
                presenter.setKeyboardHidden(
                    false
                )
            } else {
                binding.listHeader.root.visibility = bannerVisibility
                presenter.setKeyboardHidden(
                    true
                )
            }
        }
    }
    private val actionClickListener = View.OnClickListener {
        presenter.onActionClick()
    }
    private var touchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun onMove(
            recyclerView: RecyclerView,
            from: RecyclerView.ViewHolder,
            to: RecyclerView.ViewHolder
        ): Boolean {
            // The presenter decides whether the drag from one adapter position to another is
            // applied; returning true lets ItemTouchHelper treat the swap as done.
            return presenter.moveItem(
                from.adapterPosition,
                to.adapterPosition
            )
        }

        override fun clearView(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ) {
            // Runs when a drag or other interaction on a row ends, so the list reloads from the
            // presenter after every drag.
            presenter.reload()
        }

        override fun onSwiped(
            viewHolder: RecyclerView.ViewHolder,
            direction: Int
        ) {
        }

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            return when (viewHolder.itemViewType ) {
                // Rows of view types 2 and 0 cannot be dragged; every other row drags up or down
                // only, and no swipe direction is ever allowed.
                2, 0 -> 0
                else -> ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
            }
        }

        override fun isItemViewSwipeEnabled(): Boolean {
            return false
        }
    })

    override fun inject() {
        viewInjector?.inject(this)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.checkoutButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        // The keyboard callback touches the binding, so it is unregistered before the view is torn
        // down.
        keyboardManager.removeListener(bottomSheetCallback)
        presenter.cancelLoading()
        presenter.resetShoppingState()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        presenter.restoreScanPreference()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.White
    override fun setBannerVisible(isVisible: Boolean) {
        // Stored as well as applied, so the keyboard callback restores this value instead of a
        // stale one.
        bannerVisibility = if (isVisible) View.VISIBLE else View.GONE
        binding.listHeader.root.visibility = bannerVisibility
    }

    /**
     * Provide the adapter to acquire and update the presentables.
     *
     * @return the adapter
     */
    override fun setupContent(): ShoppingListAdapterView {
        context?.let { ctx ->
            // Add the content adapter
            adapter = ShoppingListAdapter(presenter, actionClickListener)
            binding.itemList.run {
                adapter = this@ShoppingListFragment.adapter
                layoutManager = LinearLayoutManager(ctx)
                touchHelper.attachToRecyclerView(this)
                addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                    override fun onRequestDisallowInterceptTouchEvent( disallowIntercept: Boolean) {
                    }

                    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                        // While scrollEnabled is false the list intercepts every touch, so its
                        // child rows no longer receive them.
                        return !scrollEnabled
                    }

                    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                    }
                })
            }
        }
        return adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter takes the list's adapter first, then loads the items into it.
        presenter.onViewRestored(this)
        presenter.onViewAttached(this)
        binding.shoppingListAdd.onShoppingListItemListener = object : ComponentShoppingListAdd.OnShoppingListItemListener {
            override fun onItemAdd(view: View, item: String) {
                presenter.onSearchSubmitted(item)
            }
        }
        // Registered last, after the binding and presenter are set up, since the callback reads
        // both.
        keyboardManager.addListener(bottomSheetCallback)
    }

    override fun showEmptyView() {
        binding.footerLayout.visibility = View.VISIBLE
    }

    override fun hideEmptyView() {
        binding.footerLayout.visibility = View.GONE
    }

    override fun clearAddField() {
        binding.shoppingListAdd.clearInput()
    }

    override fun hideKeyboard() {
        keyboardManager.hideKeyboard(requireView())
    }

    override fun setListVisible(isVisible: Boolean) {
        binding.itemList.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun scrollToTop() {
        binding.itemList.scrollToPosition(0)
    }

}
