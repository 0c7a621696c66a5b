/*
 * Keeps the attached view; the OK button asks that view to go back, which closes the tips.
 */
package app.toptips

import android.content.Context
import app.base.BaseComponent

/**
 * Four static shopping tips; OK closes them.
 */
class TopTipsPresenter(context: Context) : BaseComponent(context) {

    private var view: TopTipsView? = null

    override fun injectDependencies() = appComponent.inject(this)

    fun attachView(view: TopTipsView) {
        this.view = view
    }

    fun onButtonClicked() {
        view?.onBackPressed()
    }
}
