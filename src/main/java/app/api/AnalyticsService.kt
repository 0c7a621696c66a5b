package app.api

/** Analytics events; the API layer reports the errors it meets. */
interface AnalyticsService {
    fun onErrorEvent(onErrorEvent: ErrorType)
    fun onNectarCardRateLimit()
}

sealed class ErrorType {
    object Generic : ErrorType()
    object Timeout : ErrorType()
}
