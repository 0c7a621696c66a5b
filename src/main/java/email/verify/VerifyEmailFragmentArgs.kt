/*
 * Navigation arguments that carry one updated email, which is written to and read back from a
 * Bundle under the key updatedEmail.
 */
package email.verify

import android.os.Bundle
import androidx.navigation.NavArgs

data class VerifyEmailFragmentArgs(
    val updatedEmail: String
): NavArgs {
    fun toBundle() =
        Bundle().apply {
            putString("updatedEmail", updatedEmail)
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyEmailFragmentArgs {
            bundle.classLoader = VerifyEmailFragmentArgs::class.java.classLoader
            // A missing key falls back to an empty string, while a key that is present with a null
            // value throws IllegalArgumentException.
            val updatedEmailValue = if (bundle.containsKey("updatedEmail")) {
                bundle.getString("updatedEmail")
                    ?: throw IllegalArgumentException(
                        "Argument \"updatedEmail\" is marked as non-null but was passed a null value."
                    )
            } else {
                ""
            }
            return VerifyEmailFragmentArgs(updatedEmailValue)
        }
    }
}
