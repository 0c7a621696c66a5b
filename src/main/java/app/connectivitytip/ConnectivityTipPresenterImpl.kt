/*
 * Reports each step of the connectivity tip to analytics and passes the chosen network to the
 * shared CheckoutPaymentState as a ConnectivityTipMedia value.
 */
package app.connectivitytip

import android.content.Context
import app.api.ScreenEvent
import app.base.BaseComponent
import app.checkout.CheckoutPaymentState
import com.alnolia.ssa.domain.state.ConnectivityTipMedia
import javax.inject.Inject

/**
 * Tells the store selection which network the user chose (CheckoutPaymentState's connectivity tip
 * listener): Wi-Fi opens the Wi-Fi settings, mobile data starts the shop.
 */
class ConnectivityTipPresenterImpl(context: Context) : BaseComponent(context), ConnectivityTipPresenter {

    @Inject
    lateinit var shoppingState: CheckoutPaymentState

    private var view: ConnectivityTipView? = null

    override fun injectDependencies() {
        // Here this has the static type ConnectivityTipPresenterImpl, so the graph's overload for
        // that class runs, and that overload also fills shoppingState.
        appComponent.inject(this)
    }

    override fun attachView(view: ConnectivityTipView) {
        this.view = view
        analyticsService.onConnectivityTip(ScreenEvent.Displayed)
    }

    override fun onFirstButtonClicked() {
        analyticsService.onConnectivityTip(ScreenEvent.SelectedWifi)
        // If a button fires before attachView, the safe call skips the dismiss, but the choice is
        // still logged and passed on.
        view?.dismiss()
        shoppingState.notifyConnectivityTip(ConnectivityTipMedia.WiFi)
    }

    override fun onSecondButtonClicked() {
        analyticsService.onConnectivityTip(ScreenEvent.SelectedMobile)
        view?.dismiss()
        shoppingState.notifyConnectivityTip(ConnectivityTipMedia.Mobile)
    }
}
