/*
 * Carries the setup screen's navigation arguments, a password-reset flag and a password, to and
 * from a Bundle under fixed string keys.
 */
package app.dravitia

import android.os.Bundle
import androidx.navigation.NavArgs

data class DraviTiaSetupFragmentArgs(
    val requiresPasswordReset: Boolean,
    val password: String
) : NavArgs {
    fun toBundle() = Bundle().apply {
            putBoolean("requiresPasswordReset", this@DraviTiaSetupFragmentArgs.requiresPasswordReset)
            putString("password", password)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DraviTiaSetupFragmentArgs = DraviTiaSetupFragmentArgs(
            bundle.apply { this.classLoader = DraviTiaSetupFragmentArgs::class.java.classLoader }.run {
                // A missing flag key falls back to false.
                if (containsKey("requiresPasswordReset")) {
                    this.getBoolean("requiresPasswordReset")
                } else {
                    false
                }
            },
            bundle.run {
                // A missing password key yields an empty string, but a key that is present with a
                // null value throws IllegalArgumentException.
                if (containsKey("password")) {
                    this.getString("password") ?: throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            }
        )
    }
}
