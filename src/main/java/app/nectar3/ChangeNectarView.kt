/*
 * Calls the change-card screen makes into NectarCardPresenter, which answers through the
 * ChangeNectarActions given to setActionListener.
 */
package app.nectar3

/**
 * What the change-card screen asks of its presenter (NectarCardPresenter).
 */
interface ChangeNectarView {
    /** Attaches the screen and fills it from the stored card. */
    fun setActionListener(view: ChangeNectarActions)

    /** Links the entered card number to the account. */
    fun showCardNumber(newCardNumber: String)

    /** Enables saving for a valid number as it is typed. */
    fun showToast(newText: String)

    fun isNectarLinked(): Boolean

    /** Stops a change still running. */
    fun hideContent()

    /** Leaves the screen. */
    fun showContent()
}
