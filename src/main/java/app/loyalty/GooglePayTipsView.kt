/*
 * Callbacks the tips presenter drives: which button shows, and the retry, close and back steps the
 * screen performs.
 */
package app.loyalty

/**
 * The Google Pay tips screen (GooglePayTipsFragment), shown when Google Pay has no valid card.
 */
interface GooglePayTipsView {
    /** The button logs out. */
    fun showFirstButton()

    /** The button tries again. */
    fun showSecondButton()
    fun onRetry()
    fun onClose()
    fun goBack()
}
