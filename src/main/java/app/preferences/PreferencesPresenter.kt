/*
 * attachView pushes the stored state to both switches, and each toggle writes the new value back
 * to storage.
 */
package app.preferences

import android.content.Context
import app.api.SettingsEvent
import app.base.BaseComponent
import app.login.PreferenceStore
import javax.inject.Inject

/**
 * Presenter of the preferences screen: the first switch keeps the screen on while shopping, the
 * second turns biometric log-in on or off (offered only where the device supports it).
 */
class PreferencesPresenter(context: Context) : BaseComponent(context) {

    @Inject
    lateinit var preferenceStore: PreferenceStore

    private var view: PreferencesView? = null

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    fun attachView(view: PreferencesView, context: Context) {
        this.view = view
        // The setting reads as unset while it holds its default, which keeps the screen on.
        view.onSwitchEnabled(userDataProvider.isScreenOnWhileShoppingUnset())
        // Availability is sent before the biometric state, and that state is sent only when
        // biometrics are available. On an unsupported device the switch never receives a value.
        val isAvailable = preferenceStore.isBiometricAvailable(context)
        view.onAvailabilityChanged(isAvailable)
        if (isAvailable) view.onPreferenceToggled(preferenceStore.isBiometricEnabled())
    }

    fun onFirstItemToggled(isChecked: Boolean) {
        // Only this switch reports analytics, with one event for each direction.
        userDataProvider.setScreenOnWhileShopping(isChecked)
        analyticsService.onPreferencesEvent(
            if (isChecked) SettingsEvent.DisplayWhileShoppingOn else SettingsEvent.DisplayWhileShoppingOff
        )
    }

    fun onSecondItemToggled(isChecked: Boolean) {
        preferenceStore.setBiometricEnabled(isChecked)
        // The biometric switch is echoed back to the view after saving; the first switch is not.
        view?.onPreferenceToggled(isChecked)
    }

    fun goBack() {
        navigationService.navigateBack()
    }
}
