/*
 * Drives a shopping list screen. Most actions launch a coroutine on the main thread that gets the
 * updated list from ShoppingListManager, gives it to the adapter view, switches between list and
 * empty state, and then starts a background sync. All syncs share a one-permit semaphore, so they
 * run one at a time. Before any action runs, registerListener must run injection and attachView
 * must set both views. Analytics events are split by whether ShoppingState reports a current
 * store.
 */
package com.alnolia.ssa.presentation.views.shoppingList

import app.api.ShoppingListEvent
import android.content.Context
import base.BasePresenter
import com.alnolia.ssa.R
import com.alnolia.ssa.domain.models.DataError
import com.alnolia.ssa.domain.models.ShoppingListItemData
import contract.ShoppingListAdapterView
import contract.ShoppingListPresenterContract
import contract.ShoppingListView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import managers.ShoppingListManager
import result.Outcome
import state.ShoppingState
import state.ShoppingStateListener
import app.config.SecureStorageProvider
import storage.ShoppingListStore
import java.util.concurrent.Semaphore
import javax.inject.Inject

class ShoppingListPresenter(context: Context) : BasePresenter(context), ShoppingListPresenterContract {

    /**
     * Set by attachView or bindView. Because it is lateinit, calling an action before either of
     * them throws UninitializedPropertyAccessException.
     */
    lateinit var view: ShoppingListView
    /**
     * Assigned only in attachView, so attachView must run before bindView's load coroutine and the
     * state listener use it.
     */
    lateinit var adapterView: ShoppingListAdapterView
    /**
     * The injected fields are filled when registerListener calls component().inject(this). That
     * call must come before bindView or any action.
     */
    @Inject
    lateinit var shoppingListManager: ShoppingListManager

    @Inject
    lateinit var shoppingListStore: ShoppingListStore

    @Inject
    lateinit var secureStorageProvider: SecureStorageProvider

    @Inject
    lateinit var shoppingState: ShoppingState

    /**
     * Each launch overwrites this field, so cancelPendingJob cancels only the most recent
     * coroutine and earlier ones keep running.
     */
    private var currentJob: Job? = null
    /**
     * With a single permit, at most one shoppingListManager.sync() runs at a time across all
     * launches of launchExclusiveSync.
     */
    val suspendLock: Semaphore = Semaphore(1)

    /**
     * True shows the list and hides the empty state, and false does the reverse, so exactly one of
     * the two is visible.
     */
    private fun showListState(isVisible: Boolean) {
        view.showList(isVisible)
        view.showEmptyState(!isVisible)
    }

    /**
     * Picks the WithStore or WithoutStore event by whether a current store is set at the moment
     * the event is tracked.
     */
    private fun postAddEvent(item: String) {
        if (shoppingState.currentStore() != null) {
            analytics().track(ShoppingListEvent.ItemAddedWithStore(item))
        } else {
            analytics().track(ShoppingListEvent.ItemAddedWithoutStore(item))
        }
    }

    private fun postCheckedEvent(item: String) {
        if (shoppingState.currentStore() != null) {
            analytics().track(ShoppingListEvent.ItemCheckedWithStore(item))
        } else {
            analytics().track(ShoppingListEvent.ItemCheckedWithoutStore(item))
        }
    }

    private fun postUncheckedEvent(item: String) {
        if (shoppingState.currentStore() != null) {
            analytics().track(ShoppingListEvent.ItemUncheckedWithStore(item))
        } else {
            analytics().track(ShoppingListEvent.ItemUncheckedWithoutStore(item))
        }
    }

    // Runs sync on an IO thread once the previous sync has released the lock.
    private fun launchExclusiveSync() {
        CoroutineScope(Dispatchers.IO).launch {
            // acquire() blocks the IO thread, so a second sync request waits there until the
            // running sync finishes and releases.
            suspendLock.acquire()
            try {
                shoppingListManager.sync()
            } finally {
                // The permit is returned whether sync() returns normally, throws or is cancelled.
                suspendLock.release()
            }
        }
    }

    /**
     * Sync starts only after the adapter has the new list, so the local change shows before any
     * sync work.
     */
    override fun addItem(item: ShoppingListItemData) {
        currentJob = CoroutineScope(Dispatchers.Main).launch {
            val list = shoppingListManager.addItem(item)
            adapterView.setItems(list)
            showListState(if (list.isEmpty()) false else true)
            launchExclusiveSync()
        }
    }

    override fun applyScanPreference() {
        // Falls back to true when the key has never been stored.
        val scanItemEnabled = secureStorageProvider.getBoolean("list_scan_to_add", true)

        view.setScanToAddEnabled(scanItemEnabled)
    }

    override fun attachView(view: ShoppingListView) {
        this.view = view
        this.adapterView = view.adapterView()
    }

    override fun bindView(view: ShoppingListView) {
        this.view = view
        // Each call to bindView adds another listener. cleanupState removes all of them.
        shoppingState.addListener(object : ShoppingStateListener {
            override fun onStateChanged(value: Boolean) {
                // Any shopping state change removes checked items, and the callback clears the
                // adapter only when no items remain.
                deleteCheckedItems { isEmpty ->
                    // Failures while clearing the list are ignored.
                    try {
                        if (isEmpty) adapterView.setItems(emptyList())
                    } catch (e: Exception) {
                    }
                }
            }
        })
        // The loading indicator stays until the load coroutine finishes. ListOpened is tracked at
        // once, before any items arrive.
        view.showLoading()

        currentJob = CoroutineScope(Dispatchers.Main).launch {
            val list = shoppingListManager.loadItems()
            adapterView.setItems(list)
            showListState(if (list.isEmpty()) false else true)
            view.hideLoading()
        }
        analytics().track(ShoppingListEvent.ListOpened)
    }

    override fun onItemEntered(itemString: String) {
        // Only the empty string is rejected. A blank string such as " " still goes to
        // addItemFromText.
        if (itemString.isEmpty()) {
            view.showEmptyInputError()
        } else {
            currentJob = CoroutineScope(Dispatchers.Main).launch {
                val list = shoppingListManager.addItemFromText(itemString)
                adapterView.setItems(list)
                showListState(if (list.isEmpty()) false else true)
                view.clearInput()
                view.hideKeyboard()
                postAddEvent(itemString)
                launchExclusiveSync()
            }
        }
    }

    override fun deleteCheckedItems(onComplete: (isEmpty: Boolean) -> Unit) {
        currentJob = CoroutineScope(Dispatchers.Main).launch {
            val updatedList = shoppingListManager.deleteCheckedItems()
            adapterView.setItems(updatedList)
            showListState(if (updatedList.isEmpty()) false else true)
            // The callback gets true only when nothing is left after deletion. For example,
            // deleting 3 checked items from a list of 3 gives true, while deleting 2 of 3 gives
            // false.
            onComplete(updatedList.isEmpty())
            launchExclusiveSync()
            // The message appears right after sync is launched, without waiting for sync to
            // finish.
            messages().showMessage(R.string.shopping_list_items_deleted)
        }
    }

    override fun toggleItem(item: ShoppingListItemData) {
        currentJob = CoroutineScope(Dispatchers.Main).launch {
            adapterView.setItems(shoppingListManager.toggleItem(item))

            // The analytics choice reads the checked flag of the item passed in, not of the list
            // returned by toggleItem.
            if (item.checked)
                postCheckedEvent(item.label)
            else
                postUncheckedEvent(item.label)

            launchExclusiveSync()
        }
    }

    /**
     * Unlike the other actions, this runs on the caller's thread with no coroutine, so its result
     * can be returned directly. On Success the adapter gets both positions and the new list. On
     * Failure the adapter is left untouched and false is returned.
     */
    override fun moveItem(currentPosition: Int, targetPosition: Int): Boolean {
        val movedListState: Outcome<List<ShoppingListItemData>, DataError> =
            shoppingListManager.moveItem(currentPosition, targetPosition)
        return when (movedListState) {
            is Outcome.Success -> {
                adapterView.onItemMoved(currentPosition, targetPosition, movedListState.value())
                true
            }

            is Outcome.Failure -> {
                movedListState.error()
                false
            }
        }
    }

    /**
     * Does nothing when no coroutine has been launched yet.
     */
    override fun cancelPendingJob(){
        if (currentJob != null){
            currentJob?.cancel()
        }
    }

    override fun cleanupState() {
        shoppingState.clearListeners()
    }

    override fun dispose() {
        delegate().dispose()
    }

    /**
     * Only starts a sync. It does not reload items into the adapter.
     */
    override fun refresh() {
        launchExclusiveSync()
    }

    override fun registerListener() {
        component().inject(this)
    }

    override fun setVisible(visible: Boolean) {
        delegate().setVisible(visible)
    }
}
