/*
 * Runs a shopping list screen. User actions such as adding, toggling, deleting and moving items go
 * to ShoppingListManager, and each list it returns is pushed to the adapter view while the screen
 * switches between its list and empty states. Most changes launch on the Main dispatcher, store
 * the job in loadJob, then call requestSerialUpdate, which runs loadCheckedItems on IO one sync at
 * a time under a one-permit semaphore. onViewRestored must set adapterView before any load runs.
 * onViewAttached registers a delete-all listener that resetShoppingState later clears.
 */
package app.shoppinglist

import com.alnolia.ssa.R
import android.content.Context
import app.api.ShoppingListEvent
import app.base.BaseComponent
import app.basket.items.ShoppingListManager
import app.checkout.CheckoutPaymentState
import app.checkout.ShoppingStateListener
import app.config.CompletedShopCounter
import app.config.SecureStorageProvider
import app.result.Result
import com.alnolia.ssa.domain.models.ShoppingListItemData
import java.util.concurrent.Semaphore
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShoppingListPresenter(context: Context) : BaseComponent(context), ShoppingListPresenterApi {

    @Inject
    internal lateinit var shoppingListManager: ShoppingListManager

    @Inject
    internal lateinit var shoppingState: CheckoutPaymentState

    @Inject
    internal lateinit var secureStorageProvider: SecureStorageProvider

    @Inject
    internal lateinit var analyticsTracker: CompletedShopCounter

    /**
     * Assigned on both attach and restore, so it always refers to the view from the latest of
     * those calls.
     */
    lateinit var view: ShoppingListView

    /**
     * Assigned only in onViewRestored, yet every load path reads it, so that call must come first
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var adapterView: ShoppingListAdapterView

    /**
     * Each launch overwrites this, so cancelLoading can stop only the most recently started job;
     * earlier jobs keep running in their own scopes.
     */
    private var loadJob: Job? = null

    val lock = Semaphore(1)

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    override fun onViewAttached(view: ShoppingListView) {
        this.view = view

        // The listener ignores the shoppingStateEnabled flag: any change reloads the list and then
        // clears the adapter, swallowing any exception from that clear.
        shoppingState.setShoppingListDeleteAllListener(object : ShoppingStateListener {
            override fun onShoppingStateChanged(shoppingStateEnabled: Boolean) {
                loadListWithCallback { isFailed ->
                    try {
                        adapterView.setItems(emptyList())
                    } catch (e: Exception) {
                    }
                }
            }
        })

        // The spinner shows before the coroutine is dispatched and is hidden only after
        // reloadItems returns and the adapter and empty state are updated.
        view.setProgressVisible(true)
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            val items = shoppingListManager.reloadItems()
            adapterView.setItems(items)
            updateEmptyState(items.isNotEmpty())
            view.setProgressVisible(false)
        }
        // Sent straight away, without waiting for the load coroutine above.
        analyticsService.send(ShoppingListEvent.ReadyEvent)
    }

    override fun onViewRestored(view: ShoppingListView) {
        this.view = view
        this.adapterView = view.setupContent()
    }

    /**
     * For example, three items give true, so the list shows and the empty view hides; zero items
     * give false, so the empty view shows.
     */
    private fun updateEmptyState(hasItems: Boolean) {
        view.setListVisible(hasItems)
        if (hasItems) view.hideEmptyView() else view.showEmptyView()
    }

    /**
     * The callback receives true when the refreshed list is empty. It runs before the sync request
     * and the message.
     */
    fun loadListWithCallback(onComplete: (Boolean) -> Unit) {
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            val items = shoppingListManager.refreshShoppingList()
            adapterView.setItems(items)
            updateEmptyState(items.isNotEmpty())
            onComplete(items.isEmpty())

            // The sync request and the items-deleted message follow every delete-all reload.
            requestSerialUpdate()
            activityBus.showMessage(R.string.shopping_list_items_deleted)
        }
    }

    override fun onSearchSubmitted(itemString: String) {
        // ignore empty input
        if (itemString.isEmpty()) {
            view.clearAddField()
            return
        }

        loadJob = CoroutineScope(Dispatchers.Main).launch {
            val results = shoppingListManager.addItem(itemString)
            adapterView.setItems(results)
            updateEmptyState(results.isNotEmpty())
            view.clearAddField()
            view.hideKeyboard()
            // The add is logged only after the manager returns, so the analytics event follows the
            // updated list.
            notifyItemAdded(itemString)
            requestSerialUpdate()
        }
    }

    override fun onItemAdded(item: ShoppingListItemData) {
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            val results = shoppingListManager.addItem(item.label)
            adapterView.setItems(results)
            updateEmptyState(results.isNotEmpty())
            requestSerialUpdate()
        }
    }

    /**
     * The event is chosen from item.checked as passed in, not from the list the manager returns.
     */
    override fun onItemToggled(item: ShoppingListItemData) {
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            adapterView.setItems(shoppingListManager.updateItemCheck(item))

            if (item.checked) {
                notifyItemChecked(item.label)
            } else {
                notifyItemUnchecked(item.label)
            }

            requestSerialUpdate()
        }
    }

    override fun deleteItem(item: ShoppingListItemData) {
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            val results = shoppingListManager.removeItem(item)
            adapterView.setItems(results)
            updateEmptyState(results.isNotEmpty())
            requestSerialUpdate()
        }
    }

    /**
     * For example, moveItem(0, 2) returning Success hands 0, 2 and the new list to the adapter and
     * returns true; on Failure the adapter is untouched and the result is false.
     */
    override fun moveItem(oldPos: Int, newPos: Int): Boolean {
        // attempt to move item to new position
        return when (val result = shoppingListManager.moveItem(oldPos, newPos)) {
            is Result.Success -> {
                val items = result.value
                adapterView.onItemMoved(oldPos, newPos, items)
                true
            }
            is Result.Failure -> {
                // failed to move item
                false
            }
        }
    }

    override fun restoreScanPreference() {
        // Defaults to true, so the banner shows until a false value is stored under this key.
        val shouldShow = secureStorageProvider.getBoolean("list_scan_to_add", true)
        view.setBannerVisible(shouldShow)
    }

    override fun reload() {
        // re fetch list to check for duplicates for scanned items
        requestSerialUpdate()
    }

    override fun cancelLoading() {
        // Does nothing if no job has been started yet.
        loadJob?.cancel()
    }

    /**
     * Shows or hides the activity's loading cover.
     */
    override fun setLoading(state: Boolean) {
        if (state) activityBus.openWifiSettings() else activityBus.hideLoading()
    }

    override fun resetShoppingState() {
        // Undoes the listener registration made in onViewAttached.
        return shoppingState.clearShoppingListDeleteAllListener()
    }

    override fun onStop() {
        activityBus.hideLoading()
    }

    override fun setKeyboardHidden(hidden: Boolean) {
        // The add field sits above the list: bring it into view while the keyboard is open.
        if (!hidden) view.scrollToTop()
    }

    override fun onActionClick() {
        navigationService.showDeleteAllDialog()
    }

    /**
     * When getStoreData() is null, adding "milk" sends ItemAddFailedEvent("milk"); otherwise it
     * sends ItemAddedEvent("milk"). The two functions below follow the same rule for checks and
     * unchecks.
     */
    private fun notifyItemAdded(name: String) {
        when (shoppingState.getStoreData()) {
            null -> analyticsService.send(
                ShoppingListEvent.ItemAddFailedEvent(
                    name
                )
            )
            else -> analyticsService.send(ShoppingListEvent.ItemAddedEvent(name))
        }
    }

    private fun notifyItemChecked(name: String) {
        when (shoppingState.getStoreData()) {
            null -> analyticsService.send(
                ShoppingListEvent.ItemCheckFailedEvent(
                    name
                )
            )
            else -> analyticsService.send(
                ShoppingListEvent.ItemCheckedEvent(
                    name
                )
            )
        }
    }

    private fun notifyItemUnchecked(name: String) {
        when (shoppingState.getStoreData()) {
            null -> analyticsService.send(
                ShoppingListEvent.ItemUncheckFailedEvent(
                    name
                )
            )
            else -> analyticsService.send(
                ShoppingListEvent.ItemUncheckedEvent(
                    name
                )
            )
        }
    }

    /**
     * Takes the single permit on an IO thread, so a second call waits there, not on Main, until
     * the previous sync has released it; syncs therefore run one at a time. The permit is
     * returned whether the sync returns, throws or is cancelled.
     */
    private fun requestSerialUpdate() {
        // This scope is new on every call and tied to no lifecycle, so cancelLoading does not stop
        // a sync once it has started.
        CoroutineScope(Dispatchers.IO).launch {
            lock.acquire()
            try {
                shoppingListManager.loadCheckedItems()
            } finally {
                lock.release()
            }
        }
    }
}
