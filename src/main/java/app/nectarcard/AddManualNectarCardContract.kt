/*
 * Declares the calls the manual entry screen makes on its presenter. attachView comes before the
 * others, and detachView is called when the screen goes.
 */
package app.nectarcard

/**
 * The presenter of the manual card entry screen.
 */
interface AddManualNectarCardContract {
    fun attachView(view: AddManualNectarCardView)

    fun detachView()

    /** Leaves the screen. */
    fun close()

    /** Links the typed 11-digit card number to the account. */
    fun submitCardNumber(cardNumber: String)
}
