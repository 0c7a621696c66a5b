/*
 * Contract for the colleague-check presenter, which receives its MitaNexView through either
 * onViewReady or attachView.
 */
package app.mitanex

/**
 * The colleague-check screen's presenter (ShoppingBasketPresenter): shows the basket's QR code and
 * polls the basket status while the screen is shown.
 */
interface BasketPresenter {
    fun onViewReady(view: MitaNexView)
    fun attachView(view: MitaNexView)
    fun stopTimer()
    fun showRescanPrompt(showTutorial: Boolean)
}
