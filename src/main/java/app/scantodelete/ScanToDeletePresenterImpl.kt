/*
 * Only stores the attached view, through the shared BaseComponent injection.
 */
package app.scantodelete

import android.content.Context
import app.base.BaseComponent

/**
 * Presenter of the scan-to-delete dialog; the dialog shows the item from its own arguments.
 */
class ScanToDeletePresenterImpl(context: Context) : BaseComponent(context), ScanToDeletePresenter {
    /**
     * Null until attachView; readable from outside, set only through attachView.
     */
    var view: ScanToDeleteView? = null
        private set

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    override fun attachView(view: ScanToDeleteView) {
        this.view = view
    }
}
