/*
 * Both actions log a tutorial analytics event before acting. Closing navigates back, and learning
 * more asks the activity bus to open Google Wallet. attachView and detachView only set and clear
 * the held view.
 */
package app.presentation

import android.content.Context
import app.api.TutorialEvent
import app.base.BaseComponent

/**
 * The pay tutorial: closing it continues with Google Pay; learning more opens Google Wallet to set
 * it up (through the activity).
 */
class HostPayTutorialContract(context: Context) : BaseComponent(context), HostPayTutorialPresenter {

    private var view: HostPayTutorialView? = null

    override fun injectDependencies() = appComponent.inject(this)

    override fun attachView(view: HostPayTutorialView) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    override fun closeTutorial() {
        analyticsService.onTutorialGooglePayEvent(TutorialEvent.ContinueWithTutorialGooglePay)
        navigationService.navigateBack()
    }

    override fun onLearnMore() {
        analyticsService.onTutorialGooglePayEvent(TutorialEvent.SetupTapped)
        // No navigation happens here, unlike closeTutorial.
        activityBus.openGoogleWallet()
    }
}
