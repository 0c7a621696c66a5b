/*
 * Drives the store-selection screen: onStoresLoaded keeps the non-hidden stores and preselects the
 * first, onStoreConfirmed replaces that choice, and onContinueClicked reports whether the default
 * was kept before starting shopping with the chosen store. Progress and retry are forwarded to the
 * attached view, and errors dismiss the view before going to the error service. onStoresLoaded
 * must run before onContinueClicked, because stores and selectedStore are lateinit and only set
 * there.
 */
package app.presentation.selectstore

import android.content.Context
import app.api.SelectionEvent
import app.base.BaseComponent
import app.basket.items.ErrorHandler
import app.basket.items.ShoppingManager
import app.screen.InteractionsCallback
import com.alnolia.ssa.domain.models.DataError
import com.alnolia.ssa.domain.models.StoreData
import javax.inject.Inject

class SelectStorePresenter(
    context: Context
) : BaseComponent(context), StoreSelectionCallbacks, ErrorHandler {
    override fun onAttachView(view: StoreListCallbacks) {
        this.view = view
    }

    override fun getTag(): String {
        return SelectStorePresenter::class.java.simpleName
    }

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    override fun onStop() {
        navigationService.navigateBack()
    }

    override fun hideProgress() {
        view.onDismiss()
    }

    override fun showProgress() {
        view.onClick()
    }

    override fun onRetry() {
        view.onClick()
    }

    override fun onError(dataError: DataError) {
        view.onDismiss()
        errorManagerService.handleError(dataError)
    }

    @Inject
    lateinit var shoppingManager: ShoppingManager
    lateinit var view: StoreListCallbacks
    private lateinit var stores: List<StoreData>
    private lateinit var selectedStore: StoreData
    class SelectStoreCallback : InteractionsCallback {
        override fun onInteractionsReady() {
            return
        }
    }

    override fun onContinueClicked() {
        view.onClick()

        // Compares against the first visible store, the one preselected on load, using StoreData's
        // equality to tell a kept default from a changed choice.
        if (selectedStore == stores[0])
            analyticsService.track(SelectionEvent.Default)
        else
            analyticsService.track(SelectionEvent.Changed)

        // Passes this presenter, which implements the progress and error callbacks above, together
        // with a callback that does nothing when interactions are ready.
        shoppingManager.startShopping(selectedStore, this, SelectStoreCallback())
    }

    override fun onStoreConfirmed(store: StoreData) {
        selectedStore = store
    }

    override fun onStoresLoaded(view: StoreListCallbacks, stores: List<StoreData>) {
        this.view = view
        // If every store is hidden the list is empty and the next line throws
        // IndexOutOfBoundsException.
        this.stores = stores.filterNot { it.hidden }
        this.selectedStore = this.stores[0]
        view.onListUpdated(this.stores)
    }
}
