/*
 * Presenter for the web page screen: loading a page records an analytics event and then asks
 * navigation to open it with its title, and resume navigates back.
 */
package app.webview

import android.content.Context
import app.base.BaseComponent

class WebViewPresenter(context: Context) : BaseComponent(context), WebViewContract {
    private lateinit var view: WebViewView

    override fun attachView(view: WebViewView) {
        this.view = view
    }

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    override fun resume() {
        navigationService.navigateBack()
    }

    override fun loadPage(url: String, title: String) {
        analyticsService.trackWebPageOpened()
        navigationService.openWebPage(url, title)
    }
}
