/*
 * Stores the attached view and hands back and help-page requests straight to the navigation
 * service from BaseComponent.
 */
package app.contactus

import android.content.Context
import app.base.BaseComponent

/** Presenter of the contact-us screen. */
class ContactUsFragment2(context: Context) : BaseComponent(context), ContactUsPresenter {

    private var view: ContactUsView? = null

    override fun injectDependencies() {
        // The cast picks the ContactUsPresenter overload of inject, which fills the base fields
        // only after an instanceof ContactUsFragment2 check.
        appComponent.inject(this as ContactUsPresenter)
    }

    override fun attachView(view: ContactUsView) {
        this.view = view
    }

    override fun onBackClicked() {
        navigationService.navigateBack()
    }

    override fun openWebPage(url: String, title: String) {
        navigationService.openWebPage(url, title)
    }
}
