/*
 * Logs an analytics launcher event on start and on each click, then asks the navigation service
 * for the matching screen: registration, onboarding or log-in.
 */
package app.launcher

import android.content.Context
import app.api.AuthScreen
import app.base.BaseComponent

/**
 * Welcome screen: sign up (primary), the onboarding pages (close) and log in (secondary button).
 */
class LauncherPresenterImpl(context: Context) : BaseComponent(context), LauncherPresenter {
    private var view: LauncherView? = null

    override fun injectDependencies() {
        // The cast picks the component's inject overload for LauncherPresenter rather than one for
        // this class.
        appComponent.inject(this as LauncherPresenter)
    }

    override fun attachView(view: LauncherView) {
        this.view = view
    }

    override fun start() {
        analyticsService.onLauncherEvent(AuthScreen.ShownScreen)
    }

    /**
     * Each click handler logs its event first and only then starts navigation.
     */
    override fun onPrimaryClick() {
        analyticsService.onLauncherEvent(AuthScreen.RegisterScreen)
        navigationService.openRegistration(false)
    }

    override fun onSecondaryClick() {
        analyticsService.onLauncherEvent(AuthScreen.OnboardingScreen)
        navigationService.openOnboarding()
    }

    override fun onTertiaryClick() {
        analyticsService.onLauncherEvent(AuthScreen.LoginScreen)
        navigationService.showLogin(false)
    }
}
