/*
 * Drives a store-status screen. initialize must run first because it sets the lateinit presenter
 * and the stored store fields. A launched store is then shown as closed and tracked as Closed,
 * while an unlaunched one is only tracked as NotLaunched. retry and dismiss hand control to
 * navigation.
 */
package app.jalsatra

import app.base.BaseComponent
import app.api.ScannerState

import android.content.Context

class JalsaTraFragment2(context: Context) : BaseComponent(context), JalsaTraPresenter {
    lateinit var presenter: JalsaTraView
    private var storeId: String? = null
    private var storeName: String? = null
    private var storeLaunched: Boolean = false

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    override fun initialize(view: JalsaTraView, storeId: String, storeName: String, storeLaunched: Boolean) {
        this.presenter = view
        this.storeId = storeId
        this.storeName = storeName
        this.storeLaunched = storeLaunched
        view.showStoreName(storeName)
        if (storeLaunched) {
            // The name was already shown above, so an empty name on a launched store gets a second
            // call with the fallback text.
            if (storeName.isEmpty()) {
                view.showStoreName("This store")
            }
            view.showStoreClosed()
            analyticsService.trackScannerState(ScannerState.Closed)
        } else {
            analyticsService.trackScannerState(ScannerState.NotLaunched)
        }
    }

    override fun retry() {
        navigationService.openStartShopping()
    }

    override fun dismiss() {
        navigationService.navigateBack()
    }
}
