/*
 * Runs the biometric log-in flows against a stub server, with a shadow of BiometricPrompt and an
 * in-memory provider registered as AndroidKeyStore in place of what the device supplies. The
 * shadow keeps the prompt's callback, so touchSensor and the cancel lambda can reply on the app's
 * executor with the CryptoObject the app passed in. @Before installs a fresh provider and clears
 * the lambdas, and @After removes the provider. The log-in helpers come from AccountJobsTest.
 */
package com.alnolia.ssa

import android.app.Activity
import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import android.security.keystore.KeyGenParameterSpec
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkFactory
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.concurrent.Executor
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Log-in by biometrics: the offer after a log-in accepted with a touch, then the next log-in by a touch alone. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BiometricLoginJobTest.TouchablePrompt::class])
class BiometricLoginJobTest {
    companion object {
        /**
         * This class keeps its own stub server, started once for its tests.
         */
        @get:ClassRule @JvmStatic val stub = StubServerRule()
        private val server get() = stub.server
    }

    @get:Rule val closing = AppScreen.Closing()

    /** The system prompt: Robolectric's keeps no CryptoObject, this one keeps it so a touch hands it back. */
    @Implements(BiometricPrompt::class)
    class TouchablePrompt {
        companion object {
            var touch: (() -> Unit)? = null
            var cancel: (() -> Unit)? = null
        }

        @Implementation
        protected fun authenticate(crypto: BiometricPrompt.CryptoObject, cancel: CancellationSignal, executor: Executor,
            callback: BiometricPrompt.AuthenticationCallback) {
            // A touch reports success through the executor the app gave. Its result is built by
            // reflection around the same CryptoObject, so the app gets back the cipher it set up.
            touch = {
                executor.execute {
                    callback.onAuthenticationSucceeded(ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult::class.java,
                        ClassParameter.from(BiometricPrompt.CryptoObject::class.java, crypto), ClassParameter.from(Int::class.javaPrimitiveType, 2)))
                }
            }
            // A cancel reports the user-cancelled error the same way.
            Companion.cancel = { executor.execute { callback.onAuthenticationError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancel") } }
        }
    }

    /** The device's key store, which Robolectric lacks: AES keys made for an alias, kept in memory. */
    private class DeviceKeyStore : Provider("AndroidKeyStore", "1.0", "device key store of the test") {
        /**
         * One map shared by the generator and the store, so a generated key can be read back under
         * its alias.
         */
        val stored = Collections.synchronizedMap(mutableMapOf<String, Key>())

        init {
            putService(object : Service(this, "KeyStore", "AndroidKeyStore", "store", null, null) {
                override fun newInstance(parameter: Any?): Any = Store()
            })
            putService(object : Service(this, "KeyGenerator", "AES", "generator", null, null) {
                override fun newInstance(parameter: Any?): Any = Generator()
            })
        }

        inner class Generator : KeyGeneratorSpi() {
            private var alias = ""
            /**
             * Only an init with a spec is accepted, since the alias comes from the spec.
             */
            override fun engineInit(random: SecureRandom?) = error("an alias is needed")
            override fun engineInit(keysize: Int, random: SecureRandom?) = error("an alias is needed")
            override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
                // Any spec other than a KeyGenParameterSpec fails the cast.
                alias = (params as KeyGenParameterSpec).keystoreAlias
            }
            /**
             * Each key is 32 random bytes and replaces whatever was kept under the alias.
             */
            override fun engineGenerateKey(): SecretKey =
                SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "AES").also { stored[alias] = it }
        }

        inner class Store : KeyStoreSpi() {
            /**
             * An alias that was never generated or set gives null.
             */
            override fun engineGetKey(alias: String, password: CharArray?): Key? = stored[alias]
            override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
            override fun engineGetCertificate(alias: String?): Certificate? = null
            override fun engineGetCreationDate(alias: String?): java.util.Date? = null
            override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
                stored[alias] = key
            }
            override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = error("unused")
            override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = error("unused")
            override fun engineDeleteEntry(alias: String) { stored.remove(alias) }
            /**
             * Enumerates a copy of the aliases, so later changes to the map don't affect it.
             */
            override fun engineAliases() = Collections.enumeration(stored.keys.toList())
            override fun engineContainsAlias(alias: String) = alias in stored
            override fun engineSize() = stored.size
            override fun engineIsKeyEntry(alias: String) = alias in stored
            override fun engineIsCertificateEntry(alias: String?) = false
            override fun engineGetCertificateAlias(cert: Certificate?): String? = null
            /**
             * Storing and loading do nothing: the keys live only in the map of this provider
             * instance.
             */
            override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
            override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        }
    }

    @Before
    fun addKeyStore() {
        // Removes any provider of this name first, so each test starts with a new, empty store. It
        // then clears the prompt lambdas left by the previous test.
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(DeviceKeyStore())
        TouchablePrompt.touch = null
        TouchablePrompt.cancel = null
    }

    @After
    fun removeKeyStore() {
        // Taken out again, so the provider does not outlast this class's tests.
        Security.removeProvider("AndroidKeyStore")
    }

    /** A finger on the sensor of the prompt on screen. */
    private fun touchSensor() {
        // Waits for a prompt to be shown, touches it, and clears touch so the next call waits for
        // a new prompt.
        assertTrue("no biometric prompt", AppScreen.idleUntil { TouchablePrompt.touch != null })
        TouchablePrompt.touch!!.invoke()
        TouchablePrompt.touch = null
        // The condition never holds, so this only turns the looper for the bound of 300, letting
        // the success callback's work run.
        AppScreen.idleUntil(300) { false }
    }

    private fun launcher(): Activity = AppScreen.launch().get().also {
        assertTrue(AppScreen.visibleTexts(it).toString(), AppScreen.waitForText(it, "Log in"))
    }

    /** Logs [email] in with its password and answers Yes to the offer of biometrics, which shows the prompt. */
    private fun logInAndTakeTheOffer(email: String): Activity {
        StubAccount.register(server, email, "Secret-123x")
        val activity = launcher()
        AppScreen.click(activity, "Log in")
        AccountJobsTest.type(activity, R.id.edit_field, email)
        AccountJobsTest.type(activity, R.id.password_field, "Secret-123x")
        activity.findViewById<View>(R.id.primaryButton).performClick()
        // Yes accepts the offer and the prompt appears; the caller decides how to answer it.
        assertTrue(AccountJobsTest.dialogClick("Yes"))
        return activity
    }

    @Test
    fun biometricsOfferedAfterLogInThenLogInByATouch() {
        var activity = logInAndTakeTheOffer("bea@example.org")
        touchSensor()
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Enter card number"))

        // next time: signed out, the log-in screen asks for a touch and logs in with the credentials it kept
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Builds the storage from the NetworkFactory chain over the application's secure
        // preferences, then logs out through it.
        val storage = NetworkFactory.createUserDataStorage(NetworkFactory.createSecureStorage(NetworkFactory.createSecurePreferences(app)))
        storage.logout()
        // The old activity is finished and a new one launched, as if the app were started again
        // logged out.
        activity.finish()
        activity = launcher()
        AppScreen.click(activity, "Log in")
        // No email or password is typed: the touch alone logs in.
        touchSensor()
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Enter card number"))
        assertTrue(storage.isLoggedIn())
        // The email stored after the touch is the one given at the first log-in.
        assertEquals("bea@example.org", storage.getEmail())
    }

    @Test
    fun cancellingThePromptAfterALogInStillGoesOn() {
        val activity = logInAndTakeTheOffer("cal@example.org")
        assertTrue("no biometric prompt", AppScreen.idleUntil { TouchablePrompt.cancel != null })
        // Cancelling the prompt offered after the log-in still leads on to adding a card.
        TouchablePrompt.cancel!!.invoke()
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Enter card number"))
    }

    @Test
    fun aKeyThatCannotBeMadeAfterALogInStillGoesOn() {
        // Removing the provider installed by @Before leaves no AndroidKeyStore, yet the log-in
        // must still reach the card screen.
        Security.removeProvider("AndroidKeyStore") // no key store: the cipher for the prompt can't be built
        val activity = logInAndTakeTheOffer("dan@example.org")
        assertTrue(AppScreen.visibleTexts(activity).toString(), AppScreen.waitForText(activity, "Enter card number"))
    }
}
