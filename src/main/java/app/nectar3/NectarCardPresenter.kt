/*
 * Links a new Nectar card to the account through the identity API and updates the view with the
 * outcome. The injected fields are filled by injectDependencies, and setActionListener must bind
 * the view before any other method uses it. showCardNumber starts the link call on the main
 * dispatcher. On success it stores a masked number, clears the offers cache and navigates back. On
 * failure it checks for two forms of rate limit, then passes every error to the shared error
 * handler.
 */
package app.nectar3

import android.content.Context
import app.api.ApiServiceIdentity
import app.base.BaseComponent
import app.checkout.CheckoutPaymentState
import app.result.Result
import app.util.CardNumberUtils
import com.alnolia.ssa.domain.models.DataError
import com.alnolia.ssa.domain.models.INectarOffersCache
import com.alnolia.ssa.domain.models.isNectarCardChangeRateLimitError
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NectarCardPresenter(context: Context) : BaseComponent(context), ChangeNectarView {

    @Inject
    lateinit var shoppingState: CheckoutPaymentState

    @Inject
    lateinit var nectarOffersCache: INectarOffersCache

    @Inject
    lateinit var apiServiceIdentity: ApiServiceIdentity

    lateinit var view: ChangeNectarActions
    private var cardJob: Job? = null

    /**
     * Compared with the code of a Forbidden error to spot the response that carries a call-centre
     * number.
     */
    private val nectarRateLimitCode: Int = 34132

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    override fun setActionListener(view: ChangeNectarActions) {
        this.view = view
        view.onEmailOptIn(false)
        view.onCardNumberEntered(userDataProvider.getCallCentreNumber())
        // A basket id above zero triggers onCancelClicked as soon as the view is bound.
        if (shoppingState.getBasketId() > 0) {
            view.onCancelClicked()
        }
    }

    override fun showCardNumber(newCardNumber: String) {
        view.onRetry()
        view.onNectarToggled(false)
        // Kept so hideContent can cancel the call.
        cardJob = CoroutineScope(Dispatchers.Main).launch {
            val result = apiServiceIdentity.linkNectarCard(newCardNumber)
            // Runs before either branch, so loading is ended for both outcomes.
            setViewLoading(false)
            when (result) {
                is Result.Success -> {
                    // Only the masked form is stored and shown; the full number entered is not
                    // kept.
                    val card = CardNumberUtils.maskAllButLast(newCardNumber)
                    userDataProvider.setNectarCard(card)
                    view.onPostcodeEntered(card)
                    nectarOffersCache.deleteCache()
                    showContent()
                }

                is Result.Failure -> {
                    val dataError = result.error
                    // The two rate-limit checks are independent, and
                    // errorManagerService.handleError runs after them either way.
                    if (dataError is DataError.ApiProblem && dataError.isNectarCardChangeRateLimitError()) {
                        showRateLimitError()
                    }
                    if (dataError is DataError.Forbidden && dataError.code == nectarRateLimitCode) {
                        showCallCentreNumber(dataError.callCentreNumber)
                    }
                    errorManagerService.handleError(dataError)
                }
            }
        }
    }

    override fun showToast(newText: String) {
        // The opt-in is enabled only while the text is a valid card number.
        view.onEmailOptIn(CardNumberUtils.isValidCardNumber(newText))
    }

    override fun isNectarLinked(): Boolean {
        // The call-centre number is stored once the back end refused a change (Forbidden 34132).
        return userDataProvider.getCallCentreNumber().isNotEmpty()
    }

    override fun hideContent() {
        cardJob?.cancel()
    }

    override fun showContent() {
        navigationService.navigateBack()
    }

    private fun showRateLimitError() {
        // Called after setViewLoading(false) has already run, so a rate-limited failure ends with
        // the loading flag set to true.
        setViewLoading(true)
        view.onDismiss()
    }

    private fun showCallCentreNumber(callCentreNumber: String) {
        // Persisting the number makes isNectarLinked return true from then on.
        userDataProvider.setCallCentreNumber(callCentreNumber)
        view.onCardNumberEntered(callCentreNumber)
        view.onLoadData()
    }

    private fun setViewLoading(isLoading: Boolean) {
        // onSaveClicked and onNectarToggled(true) run whatever the flag; only onMarketingOptIn
        // receives it.
        view.onSaveClicked()
        view.onNectarToggled(true)
        view.onMarketingOptIn(isLoading)
    }
}
