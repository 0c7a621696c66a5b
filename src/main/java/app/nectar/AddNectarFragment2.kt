/*
 * Handles the add-card screen's view callbacks by logging analytics events, routing navigation and
 * reporting save failures. injectDependencies has to run before onSubmitClicked, which reads the
 * injected analytics field. attachView stores the presenter and logs the card account event.
 */
package app.nectar

import com.alnolia.ssa.R
import android.content.Context
import app.api.AccountEvent
import app.api.AnalyticsService
import app.api.NectarScanEvent
import app.base.BaseComponent
import javax.inject.Inject

class AddNectarFragment2(context: Context) : BaseComponent(context), AddNectarView {
    @Inject lateinit var firebaseAnalyticsService: AnalyticsService
    lateinit var view: AddNectarPresenter

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    override fun attachView(view: AddNectarPresenter) {
        this.view = view
        analyticsService.logEvent(AccountEvent.NectarCard)
    }

    /**
     * Submission is allowed only for a logged-in user who has no card yet.
     */
    override fun canSubmit() = userDataProvider.isLoggedIn && !userDataProvider.hasNectarCard

    override fun onFavouritesClicked() { navigationService.showFavourites() }

    override fun onSaveComplete() {
        // After a save, user data is reloaded and the refresh indicator is switched off.
        userDataProvider.refresh()
        navigationService.setRefreshing(false)
    }

    override fun onCardSaved(success: Boolean) {
        // On success the event is logged and history is shown; on failure an error message appears
        // and navigation does not change.
        if (success) {
            analyticsService.logEvent(NectarScanEvent.CardAdded)
            navigationService.showHistory()
        } else activityBus.showMessage(R.string.Nectar_card_update_error)
    }

    override fun onSubmitClicked(showTermsAndConditions: Boolean) {
        // The event logged depends on login state: post-login entry versus entry from the scan
        // button.
        if (userDataProvider.isLoggedIn) firebaseAnalyticsService.logEvent(NectarScanEvent.ManualEntryPostLogin)
        else firebaseAnalyticsService.logEvent(NectarScanEvent.ManualEntryFromScanButton)
        navigationService.showAddManualNectarCardFragment(showTermsAndConditions = showTermsAndConditions)
    }

    override fun onAccountClicked() { navigationService.showMyAccount() }
}
