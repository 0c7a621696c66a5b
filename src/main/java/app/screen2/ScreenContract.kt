/*
 * Attaches the offer terms view, which has no members of its own.
 */
package app.screen2

/**
 * The presenter of the offer terms screen (ScreenPresenter).
 */
interface ScreenContract {
    fun attachView(view: ScreenView)
}
