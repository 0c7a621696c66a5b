/*
 * Adds biometric log-in on top of a BiometricPreferences store and a BiometricWrapper. After a
 * password log-in it encrypts username, separator and password with a keystore cipher and keeps
 * the Base64 result; on a later log-in it decrypts that value and hands the two parts back as
 * credentials. startBiometricLogin chooses from the sensor status and stored flags whether to
 * skip, fall back or prompt, and showBiometricPrompt routes each prompt outcome to a
 * BiometricPromptCallback. State shared between calls is the attached activity and request code,
 * the authFailed flag and a pending listener.
 */
package app.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import app.api.AnalyticsService
import app.shopping.MessageSink
import java.nio.charset.Charset
import javax.crypto.Cipher

class BiometricAuthenticatorImpl(
    private val userBiometricsPreference: BiometricPreferences,
    private val biometricWrapper: BiometricWrapper,
    private val base64Helper: Base64Helper,
    private val analyticsService: AnalyticsService,
    private val toaster: MessageSink
) : PreferenceStore {

    override fun clearCredentials() = userBiometricsPreference.clearCredentials()

    override fun canEnroll(context: Context): Boolean = biometricWrapper.canEnroll(context)

    override fun isBiometricAvailable(context: Context): Boolean =
        biometricWrapper.isAvailable(context)

    /**
     * Must run before promptForLogin reaches a settings branch, because both launch methods read
     * the lateinit activity.
     */
    override fun attachActivity(activity: Activity, requestCode: Int) {
        this.activity = activity
        this.requestCode = requestCode
    }

    override fun showBiometricPrompt(
        fragment: Fragment,
        encrypt: Boolean,
        account: BiometricAccount,
        biometricPromptCallback: BiometricPromptCallback
    ) {
        // Don't show anything about biometrics if they are disabled
        if (userBiometricsPreference.isDisabled()) return

        // Decrypting needs a stored ciphertext; without one nothing is shown and no callback runs.
        if (!encrypt && !userBiometricsPreference.hasEmail()) return

        // onStarted runs before the prompt is built, so the caller is notified even when
        // authenticate then fails and reports through onError.
        biometricPromptCallback.onStarted()
        analyticsService.trackBiometricPrompt()

        biometricWrapper.authenticate(
            fragment.requireContext(),
            fragment,
            encrypt,
            userBiometricsPreference,
            object : AuthenticationOutcome {
                // Errors cover cancelling the prompt and exceptions while building the cipher;
                // only the encrypt path finishes the flow, and a failed decrypt gets no further
                // callback.
                override fun onError(errorCode: Int, errString: CharSequence) {
                    setAuthFailed(true)
                    if (encrypt) biometricPromptCallback.onFinished()
                }

                override fun onFailed() {
                    setAuthFailed(true)
                }

                override fun onEncrypt(cipher: Cipher) {
                    setAuthFailed(false)
                    try {
                        // Blank fields store nothing and skip onFinished, so the listener is not
                        // moved on from this path.
                        if (account.username.isBlank() || account.password.isBlank()) return

                        val encryption: ByteArray = cipher.doFinal(
                            "${account.username}$separator${account.password}".toByteArray(
                                Charset.defaultCharset()
                            )
                        )
                        userBiometricsPreference.setEmailEncryption(base64Helper.encode(encryption))
                        biometricPromptCallback.onFinished()
                    } catch (e: Exception) {
                        // A cipher failure marks the attempt failed but still finishes, so the
                        // log-in goes on without stored credentials.
                        setAuthFailed(true)
                        biometricPromptCallback.onFinished()
                    }
                }

                override fun onDecrypt(cipher: Cipher) {
                    setAuthFailed(false)
                    val encryption: ByteArray = base64Helper.decode2(userBiometricsPreference.getEmailEncryption())
                    try {
                        cipher.doFinal(encryption)?.let {
                            String(it).split(separator).let { credentials ->
                                if (credentials.size == 2) {
                                    biometricPromptCallback.onCredentials(
                                        BiometricAccount(
                                            credentials[0],
                                            credentials[1]
                                        )
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // The flag makes canSkipPrompt skip the prompt on the next log-in until a
                        // later success or reset.
                        setAuthFailed(true)
                        toaster.showToast(
                            "Something went wrong, please enter your login details",
                            1
                        )
                    }
                }
            }
        )
    }

    /**
     * With encrypt and a live view the user opts in and the credentials are encrypted, or, if
     * biometrics are not ready, enrolment opens on API 28+ or security settings on 23 to 27; below
     * 23 nothing is launched and no callback runs. Otherwise biometrics are disabled and the flow
     * moves on.
     */
    override fun promptForLogin(
        fragment: Fragment,
        encrypt: Boolean,
        account: BiometricAccount,
        biometricPromptCallback: BiometricPromptCallback
    ) {
        // A fragment without a view is neither prompted nor allowed to change the disabled flag,
        // but the callback still finishes.
        val hasView = fragment.view != null
        when {
            encrypt && hasView -> {
                userBiometricsPreference.setAccepted(true)
                val context = fragment.requireContext()
                if (biometricWrapper.isAvailable(context)) {
                    showBiometricPrompt(fragment, true, account, biometricPromptCallback)
                } else if (isSdkAtLeast(28)) {
                    launchFingerprintEnroll()
                } else if (isSdkAtLeast(23)) {
                    launchSecuritySettings()
                }
            }
            else -> {
                if (hasView) userBiometricsPreference.setDisabled(true)
                biometricPromptCallback.onFinished()
            }
        }
    }

    /**
     * Set authFailed stays true until an outcome or reset clears it; e.g. retry=false,
     * authFailed=true, not disabled gives true.
     */
    fun canSkipPrompt(retry: Boolean) = retry || authFailed || userBiometricsPreference.isDisabled()

    /**
     * From startBiometricLogin this runs only when canSkipPrompt is false, so retry is already
     * false and the result is just the accepted flag.
     */
    fun isFallbackAllowed(retry: Boolean) = !retry && userBiometricsPreference.isAccepted()

    fun isSdkAtLeast(versionCode: Int) =
        Build.VERSION.SDK_INT >= versionCode

    fun setAuthFailed(failed: Boolean) {
        authFailed = failed
    }

    fun launchFingerprintEnroll() {
        try {
            val intent = Intent("android.settings.FINGERPRINT_ENROLL")
            activity.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {}
    }

    fun launchSecuritySettings() {
        val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
        activity.startActivityForResult(intent, requestCode)
    }

    override fun setBiometricEnabled(enabled: Boolean) {
        userBiometricsPreference.setDisabled(!enabled)
        if (enabled) userBiometricsPreference.setAccepted(true)
    }

    override fun isBiometricEnabled(): Boolean {
        return !userBiometricsPreference.isDisabled()
    }

    /**
     * With a usable enrolled sensor the order is skip, then fallback, then prompt; with none
     * enrolled only the disabled flag counts; no or unavailable hardware always skips. E.g.
     * Available, retry=false, authFailed=false, not disabled, accepted gives onFallback.
     */
    override fun startBiometricLogin(context: Context, retry: Boolean, biometricLoginCallback: BiometricLoginCallback) {
        when (biometricWrapper.getStatus(context)) {
            BiometricStatus.Available -> when {
                canSkipPrompt(retry) -> biometricLoginCallback.onSkip()
                isFallbackAllowed(retry) -> biometricLoginCallback.onFallback()
                else -> biometricLoginCallback.onPrompt()
            }
            BiometricStatus.NotInitialied -> when {
                userBiometricsPreference.isDisabled() -> biometricLoginCallback.onSkip()
                else -> biometricLoginCallback.onPrompt()
            }
            else -> biometricLoginCallback.onSkip()
        }
    }

    override fun hasAcceptedBiometrics(): Boolean {
        return userBiometricsPreference.isAccepted()
    }

    // The log-in presenter's view of the same store (BiometricLogin).

    override val isEnrolled: Boolean
        get() = userBiometricsPreference.hasEmail()

    override fun attach(activity: Activity, requestCode: Int) = attachActivity(activity, requestCode)

    override fun isSupported(context: Context): Boolean = canEnroll(context)

    override fun isAvailable(context: Context): Boolean = isBiometricAvailable(context)

    /**
     * Log-in by biometrics: unless skipped, the prompt decrypts the kept credentials and hands them
     * to the listener.
     */
    override fun authenticate(fragment: Fragment, prompt: Boolean, account: Credentials, listener: LoginListener) {
        startBiometricLogin(fragment.requireContext(), prompt, object : BiometricLoginCallback {
            override fun onSkip() = listener.onDismissed()
            override fun onFallback() = onPrompt()
            override fun onPrompt() = showBiometricPrompt(
                fragment, false, BiometricAccount(account.email, account.password), promptCallback(listener)
            )
        })
    }

    /**
     * After a log-in: with defaultChecked the credentials are encrypted under the biometric key,
     * otherwise biometrics are declined; the listener moves on either way.
     */
    override fun authenticateWithBiometric(
        fragment: Fragment,
        defaultChecked: Boolean,
        account: Credentials,
        listener: LoginListener
    ) {
        pendingListener = listener
        promptForLogin(fragment, defaultChecked, BiometricAccount(account.email, account.password), promptCallback(listener))
    }

    /**
     * The offer after a log-in: skipped (onSkip), offered again to a user who accepted it (onRetry)
     * or offered for the first time (onCancel).
     */
    override fun showPrompt(context: Context, withBiometrics: Boolean, callback: BiometricCallback) {
        // withBiometrics is passed as retry, so with an available sensor true always gives onSkip;
        // with none enrolled it is ignored.
        startBiometricLogin(context, withBiometrics, object : BiometricLoginCallback {
            override fun onSkip() = callback.onSkip()
            override fun onFallback() = callback.onRetry()
            override fun onPrompt() = callback.onCancel()
        })
    }

    /**
     * The disabled flag and saved IV survive, since clearCredentials removes only the ciphertext
     * and acceptance.
     */
    override fun reset() {
        clearCredentials()
        setAuthFailed(false)
    }

    /**
     * Back from the enrolment or security settings: the log-in goes on.
     */
    override fun onActivityResult(activity: Activity, requestCode: Int) {
        // The listener is cleared after one use, so a repeated result cannot move the flow on
        // twice.
        if (requestCode != this.requestCode) return
        pendingListener?.onNavigateNext()
        pendingListener = null
    }

    private fun promptCallback(listener: LoginListener) = object : BiometricPromptCallback {
        override fun onStarted() = listener.onDismissed()

        override fun onCredentials(account: BiometricAccount) =
            listener.onAccountSelected(Credentials(account.username, account.password))

        override fun onFinished() {
            pendingListener = null
            listener.onNavigateNext()
        }
    }

    private var pendingListener: LoginListener? = null

    private lateinit var activity: Activity
    private var requestCode: Int = 0
    private var authFailed = false
    private val separator = "cartly_separator"
}
