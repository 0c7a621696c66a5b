/*
 * Setup screen state: deferrals used, out of a default maximum of three, and the user's email.
 */
package app.dravitia

data class DraviTiaSetupUIState(
    val consumedDeferralsCount: Int = 0,
    val maxDeferralsCount: Int = 3,
    val userEmail: String = ""
)
