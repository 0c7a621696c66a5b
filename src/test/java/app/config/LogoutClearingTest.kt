/*
 * Builds the user data storage the way the app does, through NetworkFactory over secure
 * preferences. It fills the storage with a session, account details and shop settings, and then
 * calls logout. It checks which values are cleared and that the tutorial state is left as it was.
 */
package app.config

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkFactory
import com.alnolia.ssa.domain.models.AuthToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Log out forgets the session, the account's details and the shop settings; the tutorial state stays. */
@RunWith(RobolectricTestRunner::class)
class LogoutClearingTest {
    @Test
    fun logoutForgetsTheUserButKeepsTheTutorialState() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The factory's result is cast to UserSessionStore to reach its setters; any other type
        // fails the test here.
        val store = NetworkFactory.createUserDataStorage(NetworkFactory.createSecureStorage(NetworkFactory.createSecurePreferences(app)))
            as UserSessionStore
        store.saveTokens(AuthToken("access", "refresh"))
        store.setUserId("7"); store.setFirstName("Ann"); store.setLastName("Lee"); store.setEmail("ann@example.org")
        store.setNectarCard("*******8909"); store.setCallCentreNumber("01632960000"); store.setIdentityUuid("u-1")
        store.setScreenOnWhileShopping(false); store.setDisplaySelectNetwork(false); store.markGooglePayTipsCompleted()
        // This tutorial flag is the only value logout must keep; it is read back last through
        // isTutorialPending.
        store.setTutorialDisplayed(false)

        store.logout()

        assertFalse(store.isLoggedIn())
        // Cleared text values read back as empty strings, while the identity uuid reads back as
        // null.
        assertEquals(listOf("", "", "", "", "", "", ""), listOf(store.getAccessToken(), store.getRefreshToken(), store.getUserId(),
            store.getName(), store.getEmail(), store.getNectarCard(), store.getCallCentreNumber()))
        assertNull(store.getIdentityUuid())
        // The three shop settings must return to their unset state, not merely be switched off.
        assertTrue(store.isScreenOnWhileShoppingUnset() && store.isSelectNetworkUnset() && !store.isGooglePayTipsCompleted())
        assertFalse(store.isTutorialPending())
    }
}
