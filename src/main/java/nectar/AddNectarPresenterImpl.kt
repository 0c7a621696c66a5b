/*
 * Reads the navigation, analytics and user-data services inherited from BaseComponent, which
 * injectDependencies fills. Attaching a view logs the card-screen event, and each button maps to
 * one navigation call.
 */
package nectar

import android.content.Context
import app.api.AccountEvent
import app.api.NectarScanEvent
import app.base.BaseComponent

/**
 * Leads from the add-card screen to the card scanner (once the camera may be used), to manual
 * entry, to how to get a card, or on to the shop introduction without a card for now.
 */
class AddNectarPresenterImpl(context: Context) : BaseComponent(context), AddNectarPresenter {
    private var view: AddNectarView? = null

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    override fun attachView(view: AddNectarView) {
        this.view = view
        analyticsService.logEvent(AccountEvent.NectarCard)
    }

    override fun onPermissionResult(permissionGranted: Boolean) {
        // A refused permission does nothing, leaving the user on this screen.
        if (permissionGranted) navigationService.openScanNectarCard()
    }

    override fun onSecondActionClicked() {
        navigationService.openNectarInfo()
    }

    /**
     * The first-run flow opens this screen as the root, for a user with no card; there is nothing
     * to go back to.
     */
    override fun isBackButtonVisible(): Boolean = userDataProvider.hasNectarCard

    override fun onBackClicked() {
        navigationService.navigateBack()
    }

    override fun onWhiteButtonClicked(showTermsAndConditions: Boolean) {
        // The manual-entry event is logged only for a signed-in user. Either way the card screen
        // opens with an empty card number.
        if (userDataProvider.isLoggedIn()) analyticsService.logEvent(NectarScanEvent.ManualEntryPostLogin)
        navigationService.navigateToNectarCard("", showTermsAndConditions)
    }

    override fun close() {
        // close does not go back; it moves on to the shop introduction.
        navigationService.openShopIntroduction()
    }
}
