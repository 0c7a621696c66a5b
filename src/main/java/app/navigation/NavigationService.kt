package app.navigation

/**
 * Sends the user to sign in again, e.g. when the session is no longer authorised.
 */
interface NavigationService {
    fun showLogin(sessionExpired: Boolean)
}
