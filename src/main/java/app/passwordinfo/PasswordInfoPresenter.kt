/*
 * Holds the attached view and turns the action button into a goBack navigation. attachView is its
 * only setup.
 */
package app.passwordinfo

import android.content.Context
import app.base.BaseComponent

/**
 * Password information: the action button leaves the screen for the one that opened it.
 */
class PasswordInfoPresenter(context: Context) : BaseComponent(context) {
    private var view: PasswordInfoView? = null

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    fun attachView(view: PasswordInfoView) {
        this.view = view
    }

    fun onActionButtonClicked() {
        navigationService.goBack()
    }
}
