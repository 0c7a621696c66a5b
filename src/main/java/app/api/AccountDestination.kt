/*
 * Closed set of account-screen navigation targets, each a singleton data object, so a when over
 * AccountDestination can be exhaustive without an else branch.
 */
package app.api

sealed class AccountDestination {

    data object ContactUs : AccountDestination()

    data object ContactUsCall : AccountDestination()

    data object ContactUsFAQs : AccountDestination()

    data object TermsAndConditionsScreen : AccountDestination()

    data object AccessibilityScreen : AccountDestination()

    data object PrivacyPolicyScreen : AccountDestination()

    data object EmailChange : AccountDestination()

    data object NectarChange : AccountDestination()

    data object NameChange : AccountDestination()

    data object PasswordChange : AccountDestination()
}
