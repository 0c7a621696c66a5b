/*
 * Presenter that stores the attached ScreenView and hands itself to appComponent.inject for
 * dependency injection.
 */
package app.screen2

import android.content.Context
import app.base.BaseComponent

class ScreenPresenter(context: Context) : BaseComponent(context), ScreenContract {
    private var view: ScreenView? = null

    override fun attachView(view: ScreenView) {
        this.view = view
    }

    override fun injectDependencies() {
        appComponent.inject(this)
    }
}
