/*
 * The presenter takes the dialog through attachView and answers its two buttons; all it asks of
 * the view is dismiss.
 */
package app.connectivitytip

/**
 * The connectivity tip (a hybrid store on mobile data): connect to the store Wi-Fi, or go on with
 * mobile data.
 */
interface ConnectivityTipPresenter {
    fun attachView(view: ConnectivityTipView)
    fun onFirstButtonClicked()
    fun onSecondButtonClicked()
}

/** The connectivity tip dialog (ConnectivityTipDialogFragment). */
interface ConnectivityTipView {
    fun dismiss()
}
