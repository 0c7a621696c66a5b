/*
 * logError accepts a null tag, whereas logWarning needs both a tag and a message.
 */
package app.api

/** Reports errors and warnings to the crash log. */
interface ErrorLoggerService {
    fun logError(tag: String?, e: Exception)
    fun logWarning(tag: String, message: String)
    fun enableCrashlytics()
    fun disableCrashlytics()
}
