/*
 * Turns a DataError into user feedback, analytics and a log entry. handleError hides the loading
 * indicator and picks a reaction by error subtype. API problems go to handleApiProblem, which
 * tries its predicates in a fixed order. Every error is logged at the end, whichever branch ran.
 */
package app.navigation

import com.alnolia.ssa.R
import app.api.AnalyticsService
import app.api.ErrorLoggerService
import app.api.ErrorType
import app.dialog.DialogButtonConfig
import com.alnolia.ssa.domain.models.DataError
import com.alnolia.ssa.domain.models.isAlcoholOutOfHoursRestriction
import com.alnolia.ssa.domain.models.isIdentityOauthError
import com.alnolia.ssa.domain.models.isMaxQuantityRestriction
import com.alnolia.ssa.domain.models.isNectarCardChangeRateLimitError
import com.alnolia.ssa.domain.models.isQuantityRestriction

class ErrorPresenter(
    private val errorLoggerService: ErrorLoggerService,
    private val activityBus: ActivityBus,
    private val analyticsService: AnalyticsService,
    private val navigationService: NavigationService
) : ErrorHandler {

    override fun handleError(dataError: DataError) {
        activityBus.hideLoading()
        // Any subtype not matched here gets the same not-found message.
        when (dataError) {
            is DataError.Unauthorized -> navigateToSignIn()

            is DataError.Timeout -> showTimeoutError()

            is DataError.NotFound -> showNotFoundError()

            is DataError.ApiProblem -> handleApiProblem(dataError)

            is DataError.Database -> showDatabaseError()

            is DataError.JsonError -> Unit // JSON errors show no message but are still logged.

            else -> showNotFoundError()
        }

        // Runs for every branch, including JSON errors that show nothing.
        errorLoggerService.logError(this::class.java.simpleName, dataError)
    }

    private fun handleApiProblem(problem: DataError.ApiProblem) {
        // The first predicate that matches wins, so an error that fits both quantity checks shows
        // the maximum-quantity dialog.
        when {
            problem.isIdentityOauthError() -> {
                navigateToSignIn()
                // Returning here skips the generic analytics event below, so identity OAuth
                // failures only redirect to sign-in.
                return
            }
            problem.isMaxQuantityRestriction() -> showMaxQuantityRestriction()
            problem.isQuantityRestriction() -> showQuantityRestriction()
            problem.isAlcoholOutOfHoursRestriction() -> showAlcoholRestriction()
            problem.isNectarCardChangeRateLimitError() -> showNectarRateLimit()
            else -> activityBus.showError(String.format(activityBus.getString(R.string.extra_information), problem.code))
        }
        // Recorded for every API problem except the OAuth case.
        analyticsService.onErrorEvent(ErrorType.Generic)
    }

    private fun showNotFoundError() {
        activityBus.showError(R.string.error_not_found)
    }

    private fun showTimeoutError() {
        activityBus.showError(R.string.error_server_timeout)
        // Timeouts record the generic analytics event; not-found errors do not.
        analyticsService.onErrorEvent(ErrorType.Generic)
    }

    private fun navigateToSignIn() {
        navigationService.showLogin(true)
    }

    private fun showAlcoholRestriction() = activityBus.showDialog(
        title = activityBus.getString(R.string.policeAlcoholTitle),
        message = activityBus.getString(R.string.policeAlcoholMessage),
        buttons = DialogButtonConfig.withText("OK")
    )

    private fun showNectarRateLimit() {
        // This specific event is recorded in addition to the generic one that handleApiProblem
        // records after this call.
        analyticsService.onNectarCardRateLimit()
        activityBus.showDialog(
            title = activityBus.getString(R.string.nectar_change_card_too_many_command),
            message = activityBus.getString(R.string.nectar_change_card_too_many_description),
            buttons = DialogButtonConfig.withText("OK")
        )
    }

    private fun showQuantityRestriction() = activityBus.showDialog(
        title = activityBus.getString(R.string.quantity_restriction_title),
        message = activityBus.getString(R.string.quantity_restriction_display),
        buttons = DialogButtonConfig.withText("OK")
    )

    private fun showMaxQuantityRestriction() = activityBus.showDialog(
        title = activityBus.getString(R.string.quantity_restriction_title),
        message = activityBus.getString(R.string.quantity_restriction_maximum_display),
        buttons = DialogButtonConfig.withText("OK")
    )

    private fun showDatabaseError() {
        activityBus.showError(R.string.error_db_full)
    }
}
