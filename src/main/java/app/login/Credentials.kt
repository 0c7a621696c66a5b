package app.login

/**
 * An email and password pair, as typed or as kept for biometric log-in.
 */
data class Credentials(val email: String, val password: String)
