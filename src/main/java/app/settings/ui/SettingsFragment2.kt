/*
 * Settings presenter whose deleteAccount calls the identity service's logout, then on success
 * clears stored user data and notifies the attached view; onAccountDeleted opens the launcher.
 * Both injectDependencies and attachView must run before deleteAccount.
 */
package app.settings.ui

import android.content.Context
import app.api.ApiServiceIdentity
import app.base.BaseComponent
import app.result.Result
import com.alnolia.ssa.domain.models.DataError
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsFragment2(context: Context) : BaseComponent(context), SettingsPresenter {

    /**
     * Set by attachView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var view: SettingsView

    @Inject
    lateinit var apiServiceIdentity: ApiServiceIdentity

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    override fun attachView(view: SettingsView) {
        this.view = view
    }

    override fun onAccountDeleted() {
        navigationService.openLauncher()
    }

    override fun deleteAccount() {
        // Launches on the main dispatcher so the view update after logout runs on the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            when (val result = apiServiceIdentity.logout()) {
                is Result.Success -> {
                    userDataProvider.clear()
                    view.showAccountDeleted()
                }
                is Result.Failure -> errorManagerService.handleError(result.error as DataError)
            }
        }
    }
}
