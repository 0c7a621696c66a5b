/*
 * On continue, calls the BaseComponent navigation service to show log-in, passing false;
 * attachView only stores the screen.
 */
package app.customeralreadyexists

import android.content.Context
import app.base.BaseComponent

/**
 * The account exists already, so continuing leads to log in.
 */
class CustomerAlreadyExistsPresenterImpl(context: Context) : BaseComponent(context), CustomerAlreadyExistsPresenter {
    /**
     * Nullable because nothing is attached until attachView runs.
     */
    private var view: CustomerAlreadyExistsView? = null

    override fun injectDependencies() {
        appComponent.inject(this as CustomerAlreadyExistsPresenter)
    }

    override fun attachView(view: CustomerAlreadyExistsView) {
        this.view = view
    }

    override fun onContinueClicked() {
        navigationService.showLogin(false)
    }
}
