/*
 * Sends the identity screen's two actions to the navigation service: the primary action pops one
 * screen, and the link opens url as a web page under title. The attached view is stored but never
 * called here.
 */
package app.myidinfo

import android.content.Context
import app.base.BaseComponent

/**
 * Identity information: the action button leaves the screen, the link opens the web page.
 */
class MyidInfoPresenter(context: Context) : BaseComponent(context) {
    private var view: MyidInfoView? = null

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    fun attach(view: MyidInfoView) {
        this.view = view
    }

    fun onPrimaryAction() {
        navigationService.navigateBack()
    }

    fun openUrl(url: String, title: String) {
        navigationService.openWebPage(url, title)
    }
}
