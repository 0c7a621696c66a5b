/*
 * Its presenter takes the screen and answers the one continue action.
 */
package app.customeralreadyexists

interface CustomerAlreadyExistsPresenter {
    fun attachView(view: CustomerAlreadyExistsView)
    fun onContinueClicked()
}
