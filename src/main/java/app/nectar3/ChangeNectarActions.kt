package app.nectar3

/**
 * What NectarCardPresenter shows on the change-card screen (ChangeNectarFragment).
 */
interface ChangeNectarActions {
    /** Saving enabled or not. */
    fun onEmailOptIn(isEnabled: Boolean)

    /** The call-centre number to show. */
    fun onCardNumberEntered(retrievedCallCentreNumber: String)

    /** A shop is running: the card can't be changed. */
    fun onCancelClicked()

    /** The save button stops loading. */
    fun onRetry()

    /** The number field enabled or not. */
    fun onNectarToggled(isEnabled: Boolean)

    /** The masked number of the linked card. */
    fun onPostcodeEntered(obfuscatedNumber: String)

    /** Clears the number field. */
    fun onDismiss()

    /** Shows the linked card in place of the number field. */
    fun onLoadData()

    /** The save button shows loading. */
    fun onSaveClicked()

    /** The number field in error or not. */
    fun onMarketingOptIn(isError: Boolean)
}
