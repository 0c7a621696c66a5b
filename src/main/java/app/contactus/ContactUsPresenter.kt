/*
 * ContactUsFragment2 implements it; both actions go straight to navigation.
 */
package app.contactus

/** The contact-us presenter: back, and the help pages the screen opens. */
interface ContactUsPresenter {
    fun attachView(view: ContactUsView)
    fun onBackClicked()
    fun openWebPage(url: String, title: String)
}
