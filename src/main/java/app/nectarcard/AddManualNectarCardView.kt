package app.nectarcard

/**
 * The manual card entry screen, as its presenter drives it.
 */
interface AddManualNectarCardView {
    /** The number is being linked: the button shows loading. */
    fun onNectarAdded()

    /** Ready for input: the number field takes the focus and the keyboard. */
    fun startAnimation()

    /** The link call is over: the button stops loading. */
    fun stopAnimation()
}
