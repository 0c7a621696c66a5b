/*
 * Shows the log-out or the try-again button from the stored completion flag, and turns presses
 * into view callbacks or app-wide actions: close logs out and reopens the launcher, and retry
 * sends the view back. attachView must come before start, because every view call is skipped while
 * view is null.
 */
package app.loyalty

import android.content.Context
import app.base.BaseComponent

/**
 * Google Pay found no valid card: the third action opens Google Wallet to add one. Until the user
 * has been there, the button logs out; once back from it (the tips are then marked completed), the
 * button tries again.
 */
class GooglePayTipsPresenter(context: Context) : BaseComponent(context) {

    private var view: GooglePayTipsView? = null
    /**
     * Set by the Wallet button and never cleared, so from then on every stop marks the tips
     * completed.
     */
    private var walletOpened = false

    override fun injectDependencies() = appComponent.inject(this)

    fun attachView(view: GooglePayTipsView) {
        this.view = view
    }

    fun start() {
        if (userDataProvider.isGooglePayTipsCompleted()) view?.showSecondButton() else view?.showFirstButton()
    }

    /**
     * The screen stops while Google Wallet is in front; leaving for it completes the tips.
     */
    fun stop() {
        if (walletOpened) userDataProvider.markGooglePayTipsCompleted()
    }

    /** Opens Google Wallet (through the activity). */
    fun thirdButtonClicked() {
        walletOpened = true
        activityBus.openGoogleWallet()
    }

    fun firstButtonClicked() {
        view?.onClose()
    }

    fun secondButtonClicked() {
        view?.onRetry()
    }

    /** Back to starting the shop, which checks Google Pay again. */
    fun retry() {
        view?.goBack()
    }

    fun close() {
        userDataProvider.logout()
        navigationService.openLauncher()
    }
}
