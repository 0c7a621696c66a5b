/*
 * Presenter for editing the user's first and last name. attach stores the view, reads the current
 * names from userDataProvider and keeps them as the baseline. onFieldsChanged compares edits with
 * that baseline to toggle saving. loadUser sends the update and, on success, writes the returned
 * names back. attach must run first, because view is lateinit.
 */
package profile

import android.content.Context
import app.api.ApiServiceIdentity
import app.base.BaseComponent
import com.alnolia.ssa.domain.models.DataError
import com.alnolia.ssa.domain.models.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject
import app.result.Result
import app.settings.changename.ChangeNamePresenter
import app.settings.changename.ChangeNameView

class ProfilePresenter(
    context: Context,
) : BaseComponent(context), ChangeNamePresenter {

    @Inject
    lateinit var apiServiceIdentity: ApiServiceIdentity

    private var loadJob: Job? = null
    private lateinit var view: ChangeNameView
    /**
     * Baseline names captured in attach. They are not refreshed after a successful save.
     */
    private var firstName = ""
    private var lastName = ""

    override fun attach(view: ChangeNameView) {
        this.view = view
        val name = userDataProvider.getFirstName() + " " + userDataProvider.getLastName()
        firstName = userDataProvider.getFirstName()
        lastName = userDataProvider.getLastName()
        view.setName(name)
        view.setSaveEnabled(false)
    }

    /**
     * Saving is enabled when either field is non-empty and differs from the baseline. With
     * baseline "Ann" and "Lee", the input ("Ann", "") gives false and ("Anna", "") gives true.
     */
    override fun onFieldsChanged(firstName: String?, lastName: String?) {
        view.setSaveEnabled(
            (!firstName.isNullOrEmpty() && firstName != this.firstName) ||
                (!lastName.isNullOrEmpty() && lastName != this.lastName),
        )
    }

    override fun onNavigateBack() {
        navigationService.navigateBack()
    }

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    override fun loadUser(firstName: String?, lastName: String?) {
        view.setLoading(true)
        // The coroutine runs on the main dispatcher, so view calls happen on the UI thread. The
        // job is kept so cancelPendingLoad can stop it.
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            val result = apiServiceIdentity.updateUserNames(firstName!!, lastName!!)
            view.setLoading(false)
            when (result) {
                is Result.Success -> {
                    val user = result.value as User
                    userDataProvider.setFirstName(user.firstName)
                    userDataProvider.setLastName(user.lastName)
                    // Navigation back happens before the success message is shown.
                    onNavigateBack()
                    view.showSaveSuccess()
                }
                is Result.Failure -> {
                    val error = result.error as DataError
                    // Unauthorized errors are shown as a save error on this screen. Every other
                    // DataError is passed to errorManagerService.
                    if (error is DataError.Unauthorized) {
                        view.showSaveError()
                    } else {
                        errorManagerService.handleError(error)
                    }
                }
            }
        }
    }

    override fun cancelPendingLoad() {
        // Does nothing if no load has started.
        loadJob?.cancel()
    }
}
