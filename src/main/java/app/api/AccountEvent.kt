/*
 * Account and registration events, each a data object with no payload. Every case is a single
 * instance whose toString is its own name, so it can be matched and logged without extra fields.
 */
package app.api

/**
 * Sealed, so a when over account and registration events stays exhaustive.
 */
sealed class AccountEvent {
    data object CreateAccount : AccountEvent()
    data object RegisterAppLink : AccountEvent()
    data object NectarCard : AccountEvent()
    data object NectarCardHowToGet : AccountEvent()
    data object BackButtonTapped : AccountEvent()
    data object RegistrationFormDisplayed : AccountEvent()
    data object RegistrationSubmitted : AccountEvent()
    data object OtpFormDisplayed : AccountEvent()
    data object OtpFailure : AccountEvent()
}
