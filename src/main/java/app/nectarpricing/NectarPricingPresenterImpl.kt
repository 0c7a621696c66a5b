/*
 * Closes the dialog by navigating back when its close button is pressed.
 */
package app.nectarpricing

import android.content.Context
import app.base.BaseComponent

/**
 * Closes the Nectar prices dialog.
 */
class NectarPricingPresenterImpl(context: Context) : BaseComponent(context), NectarPricingPresenter {
    private var view: NectarPricingView? = null

    override fun injectDependencies() {
        // The cast makes this call resolve to the inject overload that takes
        // NectarPricingPresenter.
        appComponent.inject(this as NectarPricingPresenter)
    }

    override fun attachView(view: NectarPricingView) {
        this.view = view
    }

    override fun onCloseClick() {
        navigationService.navigateBack()
    }
}
