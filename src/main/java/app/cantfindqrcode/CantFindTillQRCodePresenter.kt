/*
 * Keeps a reference to the attached view only between attach and dismiss; dismiss clears it before
 * navigating back.
 */
package app.cantfindqrcode

import android.content.Context
import app.base.BaseComponent

/**
 * Presenter of the QR-code help screen: closing it goes back to the QR guide.
 */
class CantFindTillQRCodePresenter(context: Context) : BaseComponent(context) {
    private var view: CantFindTillQRCodeView? = null

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    fun attach(view: CantFindTillQRCodeView) {
        this.view = view
    }

    fun dismiss() {
        // Clearing the reference first keeps the presenter from holding the view after the screen
        // is left.
        view = null
        navigationService.navigateBack()
    }
}
