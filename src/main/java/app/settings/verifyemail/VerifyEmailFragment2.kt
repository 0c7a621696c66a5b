/*
 * Binds the offers screen, shows a one-time prompt based on a counter of completed shops, clears
 * the stored store id, and navigates when a result comes back. The view and both preference fields
 * are lateinit, so they must be injected before bindView runs.
 */
package app.settings.verifyemail

import android.content.Context
import app.base.BaseComponent
import app.config.CompletedShopCounter
import app.config.NectarStorePreferences

class VerifyEmailFragment2(context: Context) : BaseComponent(context), VerifyEmailContract {

    lateinit var view: NectarOffersScreen
    lateinit var nectarPreferencesProvider: NectarStorePreferences
    lateinit var preferences: CompletedShopCounter

    override fun bindView(view: NectarOffersScreen) {
        this.view = view
        val count = preferences.getCompletedShops()
        view.initView()
        // With count 0 the counter just rises to 1; with count 1 the prompt shows and it rises to
        // 2; from 2 on nothing changes, so the prompt appears on one bind only.
        when {
            count < 1 -> preferences.incrementCompletedShops()
            count == 1 -> {
                view.showPrompt()
                preferences.incrementCompletedShops()
            }
        }
        nectarPreferencesProvider.resetStoreId()
    }

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    override fun onDestroyView() {
        view.closeScreen()
    }

    override fun onResult(isSuccess: Boolean) {
        if (isSuccess) {
            navigationService.popToRoot()
        }
        navigationService.goBack()
    }
}
