/*
 * Routes account, settings, scanner and back requests to navigationService and keeps a view
 * reference for tab and flash callbacks. attachView stores the view and registers a
 * transparent-background listener on activityBus, which detachView removes; setView only swaps the
 * reference.
 */
package ui.bottomnav

import androidx.navigation.NavController
import android.content.Context
import app.base.BaseComponent
import app.config.SecureStorageProvider
import app.navigation.ResultCallback
import app.navigation.ScannerControl
import com.alnolia.ssa.presentation.models.Destination
import com.alnolia.ssa.presentation.views.bottomNavigation.OpenTab

class BottomNavigationFragment2(context: Context) : BaseComponent(context),
    BottomNavigationContract {
    private lateinit var view: BottomNavigationContract2

    lateinit var tabs: SecureStorageProvider
    override fun openAccount() {
        navigationService.navigateTo(Destination.Account)
    }

    override fun openSettings() {
        navigationService.navigateTo(Destination.Settings)
    }

    override fun attachView(view: BottomNavigationContract2) {
        this.view = view
        activityBus.setDisplayTransparentBackgroundListener(TabViewCallback(view))
    }

    override fun detachView() {
        activityBus.removeDisplayTransparentBackgroundListener()
    }

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    override fun openScanner() {
        // The ScannerControl reads view when it is called, not when it is created, so a later
        // setView changes its target; calling it before any view is set throws for the lateinit
        // field.
        navigationService.openScanner(object : ScannerControl {
            override fun setFlashEnabled(flash: Boolean) {
             view.setFlashEnabled(flash)
            }

            override fun navController(): NavController {
             return view.navController()
            }
        })
    }

    override fun navigateBack() {
        navigationService.navigateBack()
    }

    override fun selectTab(tab: OpenTab) {
        navigationService.currentTab = tab
        // Any tab other than Nectar opens SmartShop.
        if (tab == OpenTab.Nectar) {

            view.openTab("Nectar")
        } else {
            view.openTab("SmartShop")
        }
    }

    override fun setView(view: BottomNavigationContract2) {
        this.view = view
    }

    /**
     * Forwards each result to the view given at construction, so it keeps that view even after
     * setView replaces the presenter's.
     */
    class TabViewCallback(private val view: BottomNavigationContract2) : ResultCallback {
        override fun onResultReceived(result: Boolean) {
            view.handleResult(result)
        }
    }
}
