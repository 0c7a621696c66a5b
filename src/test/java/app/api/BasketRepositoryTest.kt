/*
 * Runs the identity, basket and interaction repositories against a local StubServer over the app's
 * network stack. It registers and signs in a user, opens a basket for store 0569, scans items,
 * checks totals, rejects an unknown EAN and reads the shop's interactions. Any error handed to the
 * logger is rethrown, so it fails the test.
 */
package app.api

import android.content.Context
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config.HybridEncryptor
import app.config.PaymentPayloadFactory
import app.interaction.BadgeInteraction
import app.interaction.InteractionParams
import app.interaction.ModalInteraction
import app.interaction.PopoverInteraction
import app.network.ApiBaseUrlProvider
import app.network.NetworkFactory
import app.network.RetryingApiRepository
import app.result.Result
import com.alnolia.ssa.domain.models.DataError
import com.alnolia.ssa.domain.models.StoreData
import com.alnolia.ssa.domain.models.isItemNotFound
import java.security.KeyPairGenerator
import javax.crypto.KeyGenerator
import kotlinx.coroutines.runBlocking
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasketRepositoryTest {
    private val stub = StubServer.start(0)

    @After
    fun stop() {
        stub.stop()
        // Clearing the property keeps later tests in the same JVM from reaching this server.
        System.clearProperty(NetworkFactory.LOCAL_SERVER)
    }

    @Test
    fun scannedItemsTotalUpAnUnknownEanIsItemNotFoundAndTheShopsNudgesArrive() = runBlocking {
        System.setProperty(NetworkFactory.LOCAL_SERVER, stub.url())
        val context = ApplicationProvider.getApplicationContext<Context>()
        // One session object goes to the HTTP client and to every RetryingApiRepository, and
        // through getUserId it feeds the interaction params.
        val session = NetworkFactory.createUserDataStorage(NetworkFactory.createSecureStorage(NetworkFactory.createSecurePreferences(context)))
        // The base URL provider returns the stub's address.
        val client = NetworkFactory.createHttpClient(context.cacheDir, HttpLoggingInterceptor.Level.NONE, session, object : ApiBaseUrlProvider {
            override fun get() = stub.url()
        })
        val retrofit = NetworkFactory.createRetrofit("https://api.shop.example/", client)
        val logger = object : ErrorLoggerService {
            override fun logError(tag: String?, e: Exception) = throw e
            override fun logWarning(tag: String, message: String) {}
            override fun enableCrashlytics() {}
            override fun disableCrashlytics() {}
        }
        // The public key of a freshly generated RSA key pair and an AES key generator feed the
        // HybridEncryptor used by UserRemoteDataSource.
        val encryptor = HybridEncryptor(KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.genKeyPair().public, KeyGenerator.getInstance("AES"), logger)
        fun caller() = RetryingApiRepository(null, session, NetworkConnectivityChecker(context))
        val identity = UserRemoteDataSource(retrofit, caller(), encryptor)
        val shop = BasketRepositoryImpl(retrofit, identity, caller(), PaymentPayloadFactory())

        identity.updateEmail("ann@example.org")
        // The one-time code comes from the stub for the same address.
        identity.registerUser("Ann", "Lee", "ann@example.org", "Secret#123", stub.otp("ann@example.org"))
        assertTrue(identity.signIn("ann@example.org", "Secret#123") is Result.Success)

        // The account has just been registered, so wasCreated is true for this store's basket.
        val opened = (shop.fetchBasketForStore(StoreData(storeID = "0569")) as Result.Success).value
        assertTrue(opened.wasCreated)
        val id = opened.basket.id
        shop.addBasketItem(id, "5099900000017", "0569")
        shop.addBasketItem(id, "5099900000017", "0569")
        val basket = (shop.addBasketItem(id, "5099900000024", "0569") as Result.Success).value!!
        assertEquals(3, basket.itemCount)
        // Two of the first EAN at 1.45 plus one of the second at 1.10 give 3 items and a subtotal
        // of 4.00.
        assertEquals(1.45 * 2 + 1.10, basket.subTotal, 0.001)

        val unknown = shop.addBasketItem(id, "5000000000000", "0569") as Result.Failure
        // An EAN the stub does not know comes back as a Failure whose ApiProblem passes
        // isItemNotFound.
        assertTrue((unknown.error as DataError.ApiProblem).isItemNotFound())

        // the shop's nudges arrive typed by their own deserializers
        val params = InteractionParams(session.getUserId(), "0569", id.toString(), null)
        val nudges = (InteractionRepositoryImpl(retrofit, caller()).getInteractions(params) as Result.Success).value
        // The three interactions arrive in order as popover, badge and modal classes.
        assertEquals(listOf(PopoverInteraction::class, BadgeInteraction::class, ModalInteraction::class), nudges.map { it::class })
    }
}
