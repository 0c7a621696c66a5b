/*
 * Splits the bottom-navigation screen into three interfaces. The presenter contract holds the app
 * bar, tab and scanner actions. BottomNavigationContract2 is what that presenter drives, and the
 * nested View adds what tab screens need.
 */
package ui.bottomnav

import androidx.navigation.NavController
import com.alnolia.ssa.presentation.views.bottomNavigation.OpenTab

/**
 * The bottom-navigation presenter (BottomNavigationFragment2): the app bar's account and settings
 * buttons, the tab choice and the store QR-code scanner opened from a tab.
 */
interface BottomNavigationContract {
    fun openAccount()
    fun openSettings()
    fun attachView(view: BottomNavigationContract2)
    fun detachView()
    fun openScanner()
    fun navigateBack()
    fun selectTab(tab: OpenTab)
    fun setView(view: BottomNavigationContract2)

    /**
     * The bottom-navigation screen (BottomNavigationFragment) as the screens of its tabs reach it.
     */
    interface View : BottomNavigationContract2 {
        fun setContentVisible(visible: Boolean)
        fun setBottomNavVisible(visible: Boolean)
        fun setToolbarTitle(text: String)
        // Nullable, unlike BottomNavigationContract2.navController, so callers must handle a
        // missing controller.
        fun getNavController(): NavController?
    }
}

/**
 * What the presenter drives on the bottom-navigation screen.
 */
interface BottomNavigationContract2 {
    /** The app bar names the tab's section. */
    fun openTab(name: String)
    fun setFlashEnabled(flash: Boolean)
    /** The controller of the selected tab. */
    fun navController(): NavController
    fun handleResult(result: Boolean)
}
