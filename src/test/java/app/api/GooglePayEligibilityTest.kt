/*
 * Checks that the Google Pay auth service reports OK when the payments client answers ready, and
 * ValidCardNotFound when it answers not ready.
 */
package app.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GooglePayEligibilityTest {

    /**
     * Resets the client's test answer to not ready, so the next test starts from a known answer.
     */
    @After
    fun tearDown() = PaymentsClient.setTestAnswer(false, null)

    @Test
    fun mobilePayIsOfferedOnlyWhenGooglePayIsReady() = runBlocking {
        val client = Wallet.getPaymentsClient(
            ApplicationProvider.getApplicationContext(),
            Wallet.WalletOptions.Builder().build()
        )
        // The service is built from a Wallet PaymentsClient whose answers setTestAnswer controls.
        val service: AuthService = GooglePayAuthFactory.createGooglePayAuthService(client)

        PaymentsClient.setTestAnswer(true, null)
        assertEquals(GooglePayEligibility.OK, service.checkEligibility())

        PaymentsClient.setTestAnswer(false, null)
        assertEquals(GooglePayEligibility.ValidCardNotFound, service.checkEligibility())
    }
}
