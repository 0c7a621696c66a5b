/*
 * Checks where DetagPresenter.onDoneRequested navigates. It replaces the presenter's navigation
 * service with a proxy that records the name of each method called.
 */
package app.detag

import androidx.test.core.app.ApplicationProvider
import app.navigation.NavigationService
import com.alnolia.ssa.domain.models.StoreData
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** After the tagged items: a select_store store with the exit QR code switched off goes to store selection, else the exit QR. */
@RunWith(RobolectricTestRunner::class)
class DetagExitRuleTest {

    @Test
    fun theExitQrCodeUnlessASelectStoreStoreSwitchesItOff() {
        val presenter = DetagPresenter(ApplicationProvider.getApplicationContext())
        val went = mutableListOf<String>()
        presenter.navigationService = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NavigationService::class.java)) { _, m, _ ->
            went += m.name; null } as NavigationService
        // Sets the store's confirmLocationType and the exit QR preference, then asks to leave. It
        // returns the first recorded navigation and removes it so that each call reads only its
        // own.
        fun leave(type: String, exitQr: Boolean): String {
            presenter.shoppingState.setStoreData(StoreData(storeID = "2101", confirmLocationType = type))
            // commit writes the preference synchronously, so the presenter reads the new value
            // within the same call.
            presenter.securePreferences.edit().putBoolean("confirmLocationExitQrCode", exitQr).commit()
            presenter.onDoneRequested()
            return went.removeAt(0)
        }
        // Only select_store with the exit QR code switched off goes to store selection; every
        // other combination goes to the exit QR.
        assertEquals("navigateToStoreSelection", leave("select_store", false))
        assertEquals("navigateToConfirmLocation", leave("select_store", true))
        assertEquals("navigateToConfirmLocation", leave("qr_code", false))
    }
}
