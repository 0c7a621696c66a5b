/*
 * Errors for the one-time code field with their message resources; NONE uses 0, which names no
 * resource.
 */
package app.registration

import androidx.annotation.StringRes
import com.alnolia.ssa.R

/**
 * Error shown under the one-time code field; error is the message's string resource.
 */
enum class ErrorState(@StringRes val error: Int) {
    NONE(0),
    CODE_INCORRECT(R.string.otp_validation_code_incorrect)
}
