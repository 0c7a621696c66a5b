/*
 * Serves the activity: it toggles keep-screen-on, restarts location tracking on resume, and runs
 * the minimum-version check in a scope the caller owns. The version job is kept so that pause,
 * detach and a new startFlow can cancel it. The check ends in an update dialog, a retry dialog
 * when the remote flag allows one, or clearView on the ScreenState.
 */
package app.screencallbacks

import android.content.Context
import android.view.Window
import android.view.WindowManager
import app.api.BasketRepository
import app.base.BaseComponent
import app.config.SecureStorageProvider
import app.dialog.DialogButtonConfig
import app.presentation.injection.ScreenCallbacks
import app.presentation.injection.ScreenViewModel
import app.result.Result
import app.screen.ScreenState
import com.alnolia.ssa.R
import com.alnolia.ssa.domain.models.Version
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The activity's presenter: keeps the screen on while asked to, resumes location tracking when the
 * activity comes back, and checks the app against the minimum version the back end names.
 */
class ScreenCallbacksImpl(context: Context) : BaseComponent(context), ScreenCallbacks {

    @Inject
    lateinit var versionRepository: BasketRepository

    @Inject
    lateinit var secureStorageProvider: SecureStorageProvider

    private var view: ScreenViewModel? = null
    private var versionJob: Job? = null
    /**
     * Counts failed checks for this instance and is never reset, so repeated failures report 1, 2,
     * 3 to analytics.
     */
    private var versionErrorCount = 0

    override fun injectDependencies() {
        // The cast fixes the static type, which chooses the inject overload for ScreenCallbacks.
        appComponent.inject(this as ScreenCallbacks)
    }

    override fun applyWindowFlags(window: Window, value: Boolean) {
        if (value) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun attachView(viewModel: ScreenViewModel) {
        view = viewModel
    }

    override fun detachView() {
        versionJob?.cancel()
        view = null
    }

    override fun onPause() {
        versionJob?.cancel()
    }

    /**
     * Location tracking starts again when the activity comes back (a permission granted meanwhile
     * takes effect).
     */
    override fun onResume() {
        view?.startLocationTracking()
    }

    override fun startFlow(coroutineScope: CoroutineScope, screenState: ScreenState?) {
        // Cancelling first keeps only one check running, including when the retry button calls
        // startFlow again.
        versionJob?.cancel()
        versionJob = coroutineScope.launch {
            screenState?.showProgress()
            val result = versionRepository.fetchAndroidVersion()
            // Hidden before branching, so progress is off for success and failure alike.
            screenState?.hideProgress()
            // An up-to-date app clears the screen state, and an outdated one gets the version's
            // dialog. With the retry flag on, a failure instead shows a button that reruns this
            // whole flow in the same scope.
            when (result) {
                is Result.Success -> if (result.value.isUpToDate()) screenState?.clearView() else askForUpdate(result.value)
                is Result.Failure -> {
                    versionErrorCount++
                    analyticsService.onAndroidMinVersionCheckError(result.error, versionErrorCount)
                    // With the remote flag on, a failed check is offered again; otherwise the app goes on.
                    if (secureStorageProvider.getBoolean(MIN_VERSION_ERROR_RETRY, false)) {
                        // The message is empty, and the button's callback passes the same scope
                        // and screen state back into startFlow.
                        view?.showDialog(
                            activityBus.getString(R.string.error_try_again), "",
                            DialogButtonConfig.oneButton(activityBus.getString(R.string.try_again))
                        ) { _, _ -> startFlow(coroutineScope, screenState) }
                    } else {
                        // Without the flag, the failure is only logged and the app continues as if
                        // it were up to date.
                        screenState?.clearView()
                    }
                }
            }
        }
    }

    /**
     * The version's own title and message; the button opens the store page of the app.
     */
    private fun askForUpdate(version: Version) {
        // The button's callback calls view.refresh(); if the view has been detached by then,
        // nothing happens.
        view?.showDialog(
            version.title, version.message, DialogButtonConfig.oneButton(activityBus.getString(R.string.ok))
        ) { _, _ -> view?.refresh() }
    }

    companion object {
        /**
         * Key of the remote boolean in secure storage; a missing value reads as false.
         */
        private const val MIN_VERSION_ERROR_RETRY = "min_version_error_retry"
    }
}
