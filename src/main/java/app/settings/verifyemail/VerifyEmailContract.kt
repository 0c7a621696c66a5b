/*
 * Pairs the end-of-shop presenter, which is bound to the screen, released with its view and told
 * the outcome through onResult, with the screen it drives: set up, show the rating prompt, close.
 */
package app.settings.verifyemail

/**
 * The end-of-shop presenter (VerifyEmailFragment2), which the all-done screen binds: it counts the
 * completed shops and asks for a rating on the second one.
 */
interface VerifyEmailContract {
    fun bindView(view: NectarOffersScreen)
    fun onDestroyView()
    fun onResult(isSuccess: Boolean)
}

/**
 * What the end-of-shop presenter asks of its screen: set itself up, show the rating prompt, close.
 */
interface NectarOffersScreen {
    fun initView()
    fun showPrompt()
    fun closeScreen()
}
