/*
 * Forwards the screen's actions. start shows the bars and the primary click opens the store page,
 * both through the view. The secondary click navigates back.
 */
package nectarinfo

import android.content.Context
import app.base.BaseComponent

/**
 * Shows how to get a card: the loyalty app's store page, or back to the add-card screen.
 */
class NectarInfoPresenterImpl(context: Context) : BaseComponent(context), NectarInfoPresenter {
    /**
     * Null until attachView. The calls on it are null-safe, so start or a primary click before
     * then does nothing.
     */
    private var view: NectarInfoView? = null

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    override fun attachView(view: NectarInfoView) {
        this.view = view
    }

    override fun start() {
        view?.setBarsVisible(true)
    }

    override fun onPrimaryClick() {
        view?.openPlayStore()
    }

    override fun onSecondaryClick() {
        navigationService.navigateBack()
    }
}
