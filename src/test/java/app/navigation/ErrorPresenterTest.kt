/*
 * Calls ErrorPresenter.handleError with one DataError of each kind and compares what reaches the
 * fakes. The ActivityBus fake and a router whose showLogin is overridden each append a labelled
 * line to a shared list. shownFor clears that list before each call and joins it afterwards. The
 * expected strings name the resource the presenter picked and whether it filled in the %d.
 */
package app.navigation

import app.api.AnalyticsService
import app.api.ErrorLoggerService
import app.dialog.DialogButtonConfig
import com.alnolia.ssa.R
import com.alnolia.ssa.domain.models.DataError
import org.junit.Assert.assertEquals
import org.junit.Test

class ErrorPresenterTest {

    private val shown = mutableListOf<String>()

    private val bus = object : ActivityBus {
        // Every resource resolves to its id followed by a literal %d, so an assertion shows which
        // string was picked and whether it was formatted with an argument.
        override fun getString(resId: Int) = "$resId %d"
        override fun showMessage(errorText: String) { shown += "message $errorText" }
        override fun showError(successText: String) { shown += "error $successText" }
        override fun hideLoading() {}
        override fun showDialog(title: String, message: String, buttons: DialogButtonConfig,
                                listener: ((Boolean, Boolean) -> Unit)?) { shown += "dialog $message" }
    }

    private val presenter = ErrorPresenter(
        object : ErrorLoggerService {
            override fun logError(tag: String?, e: Exception) {}
            override fun logWarning(tag: String, message: String) {}
            override fun enableCrashlytics() {}
            override fun disableCrashlytics() {}
        },
        bus,
        java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsService::class.java)) { _, _, _ -> null }
            as AnalyticsService,
        object : NavigationService by NavigationRouter() {
            override fun showLogin(sessionExpired: Boolean) { shown += "login $sessionExpired" }
        }
    )

    private fun shownFor(error: DataError): String {
        shown.clear()
        presenter.handleError(error)
        return shown.joinToString()
    }

    @Test
    fun eachErrorGetsItsMessageDialogOrSignIn() {
        assertEquals("login true", shownFor(DataError.Unauthorized))
        assertEquals("error ${R.string.error_server_timeout} %d", shownFor(DataError.Timeout))
        assertEquals("error ${R.string.error_db_full} %d", shownFor(DataError.Database()))
        assertEquals("error ${R.string.error_not_found} %d", shownFor(DataError.NotFound()))
        assertEquals("", shownFor(DataError.JsonError()))
        assertEquals("login true", shownFor(DataError.ApiProblem(code = 6017)))
        assertEquals("dialog ${R.string.quantity_restriction_maximum_display} %d",
            shownFor(DataError.ApiProblem(code = 1141)))
        assertEquals("dialog ${R.string.quantity_restriction_display} %d",
            shownFor(DataError.ApiProblem(code = 1142)))
        // Of the cases here, only this one fills the %d, putting the code 46000 in its place.
        assertEquals("error ${R.string.extra_information} 46000", shownFor(DataError.ApiProblem(code = 46000)))
    }
}
