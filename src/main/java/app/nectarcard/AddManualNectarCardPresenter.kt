/*
 * Checks the typed number locally, then links it in a main-thread coroutine, with the view's
 * loading state switched on before the call and off after it. On success it stores the card
 * number, logs the event and opens the shop introduction. On failure it hands the error to the
 * shared error handler. attachView must come first for the view calls to reach the screen, and
 * detachView cancels a running link and drops the view.
 */
package app.nectarcard

import android.content.Context
import app.api.ApiServiceIdentity
import app.api.NectarScanEvent
import app.base.BaseComponent
import app.result.Result
import app.util.CardNumberUtils
import com.alnolia.ssa.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Links a card number typed (or scanned and confirmed) on the manual entry screen to the account
 * through the user endpoint, then carries on to the shop introduction.
 */
class AddManualNectarCardPresenter(context: Context) : BaseComponent(context), AddManualNectarCardContract {

    @Inject
    lateinit var apiServiceIdentity: ApiServiceIdentity

    private var view: AddManualNectarCardView? = null
    /**
     * Holds only the latest link coroutine, which detachView cancels.
     */
    private var linkJob: Job? = null

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    override fun attachView(view: AddManualNectarCardView) {
        this.view = view
        view.startAnimation()
    }

    override fun detachView() {
        linkJob?.cancel()
        view = null
    }

    override fun close() {
        navigationService.navigateBack()
    }

    override fun submitCardNumber(cardNumber: String) {
        // A number that fails the card check is refused without a request.
        if (!CardNumberUtils.isValidCardNumber(cardNumber)) {
            activityBus.showError(R.string.Nectar_card_update_error)
            return
        }
        view?.onNectarAdded()
        // Each submit creates a fresh main-dispatcher scope, so the view calls made after the
        // suspending request run on the main thread.
        linkJob = CoroutineScope(Dispatchers.Main).launch {
            val result = apiServiceIdentity.linkNectarCard(cardNumber)
            // Loading stops before the outcome is checked, so it stops for success and failure
            // alike.
            view?.stopAnimation()
            when (result) {
                is Result.Success -> {
                    // When the reply's card number is empty, the typed number is stored instead.
                    userDataProvider.setNectarCard(result.value.nectarCard.ifEmpty { cardNumber })
                    analyticsService.logEvent(NectarScanEvent.CardAdded)
                    navigationService.openShopIntroduction()
                }
                is Result.Failure -> errorManagerService.handleError(result.error)
            }
        }
    }
}
