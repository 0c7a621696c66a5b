/*
 * Connects a login view to an email check through shared checkout state. attachView stores the
 * view and fills in the email saved from an earlier success. submitEmail launches a coroutine that
 * calls checkEmail. On success it shows a message, saves the email and turns loading off. On
 * failure it calls setEmailError and routes the error. attachView must run first, because the
 * failure branch reads view.
 */
package app.login2

import com.alnolia.ssa.R
import android.content.Context
import app.api.ApiServiceIdentity
import app.base.BaseComponent
import app.checkout.CheckoutPaymentState
import app.result.Result
import com.alnolia.ssa.domain.models.DataError
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoginPresenter(context: Context) : BaseComponent(context), LifecycleCallbacks {

    /**
     * This is lateinit, so reading it before attachView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: LoginView

    /**
     * This holds only the latest launch, because each submitEmail overwrites it, so cancelEmailJob
     * cancels just that one.
     */
    private var emailJob: Job? = null

    @Inject
    lateinit var apiServiceIdentity: ApiServiceIdentity

    @Inject
    lateinit var shoppingState: CheckoutPaymentState

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    override fun attachView(view: LoginView) {
        this.view = view
        // A blank or whitespace-only saved value leaves the view's field untouched.
        if (shoppingState.displayText.isNotBlank()) {
            view.setEmail(shoppingState.displayText)
        }
    }

    override fun cancelEmailJob() {
        emailJob?.cancel()
    }

    override fun submitEmail(email: String) {
        // Each call makes a fresh scope on Dispatchers.Main, so the result handling runs on the
        // main thread.
        emailJob = CoroutineScope(Dispatchers.Main).launch {
            when (val result = apiServiceIdentity.checkEmail(email)) {
                is Result.Success -> {
                    activityBus.showMessage(activityBus.getString(R.string.double_nectar_points_available_today_only))
                    // attachView later reads this saved email to fill in the field.
                    shoppingState.displayText = email
                    navigationService.setLoading(false)
                }
                is Result.Failure -> {
                    view.setEmailError("")
                    val error = result.error
                    // Unauthorized gets a fixed message, and every other DataError goes to
                    // errorManagerService.
                    when(error) {
                        is DataError.Unauthorized -> activityBus.showError("Unauthorized access")
                        else -> errorManagerService.handleError(error)
                    }
                }
            }
        }
    }

    override fun onCleared() {
        navigationService.setLoading(false)
    }
}
