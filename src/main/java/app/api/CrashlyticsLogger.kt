/*
 * Sends warnings and errors to LogInstrumentation on every call, and also to Firebase Crashlytics
 * only while the in-memory enabled flag is set. enableCrashlytics and disableCrashlytics switch
 * that flag and Crashlytics collection together, so anything logged before enabling goes to
 * LogInstrumentation alone.
 */
package app.api

import app.config.SecureStorageProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.newrelic.agent.android.instrumentation.LogInstrumentation

public class CrashlyticsLogger(private val secureStorageProvider: SecureStorageProvider) :
    ErrorLoggerService {
    /**
     * Starts false for each new instance and is not restored from storage here.
     */
    private var enabled = false

    override fun logWarning(tag: String, message: String) {

        if (enabled) {
            // Warnings become Crashlytics breadcrumb log lines, while errors below are recorded as
            // non-fatal exceptions.
            FirebaseCrashlytics.getInstance().log("TAG: $tag, MESSAGE: $message")
        }

        LogInstrumentation.w(tag, message)
    }

    override fun enableCrashlytics() {
        enabled = true
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    override fun logError(tag: String?, e: Exception) {

        if (enabled) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        LogInstrumentation.e(tag, e.message, e)
    }

    override fun disableCrashlytics() {
        enabled = false
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false)
    }

}
