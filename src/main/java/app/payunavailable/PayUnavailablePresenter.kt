/*
 * Holds the attached view and turns the action button into a navigateBack call. attachView is its
 * only setup.
 */
package app.payunavailable

import android.content.Context
import app.base.BaseComponent

/**
 * Paying is not available here: the action button leaves the screen.
 */
class PayUnavailablePresenter(context: Context) : BaseComponent(context) {

    private var view: PayUnavailableView? = null

    override fun injectDependencies() = appComponent.inject(this)

    fun attachView(view: PayUnavailableView) {
        this.view = view
    }

    fun onActionButtonClicked() {
        navigationService.navigateBack()
    }
}
