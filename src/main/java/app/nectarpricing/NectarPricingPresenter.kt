/*
 * Declares the dialog presenter: attach the view, then handle the close button.
 */
package app.nectarpricing

/**
 * The presenter of the Nectar prices dialog.
 */
interface NectarPricingPresenter {
    fun attachView(view: NectarPricingView)

    fun onCloseClick()
}
