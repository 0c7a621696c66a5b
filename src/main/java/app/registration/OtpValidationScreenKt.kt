/*
 * Renders a one-time passcode entry screen as a Compose function. The caller supplies the contact
 * text, error state and loading flag, and receives user actions through onResend and onSubmitted.
 * The typed code and the submit button's enabled flag live in local remembered state, and the text
 * field's change handler updates both together. Typed input is filtered by isValidOtpInput, so
 * edits can only leave up to six digits in the field. isSixDigitCode decides when submission
 * becomes possible. The error row reads its message from errorState.error, a string resource id,
 * and appears only when errorState is not NONE.
 */
package app.registration

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.alnolia.ssa.R
import app.ui.theme.AppTheme
import app.ui.theme.Spacing
import app.ui.theme.ThemeColors
import ui.components.PrimaryButton

/**
 * Every parameter has a default, so the screen can be composed with none of them. onSubmitted
 * receives the field's current text at click time.
 */
@Composable
fun OtpValidationScreen(
    initialOtp: String = "",
    contactInfo: String = "",
    errorState: ErrorState = ErrorState.NONE,
    isLoading: Boolean = false,
    onResend: () -> Unit = {},
    onSubmitted: (String) -> Unit = {}
) {
    // remember has no key, so a later change to initialOtp from the caller does not reset the
    // field. The value set here persists across recompositions.
    var otpValue by remember { mutableStateOf(TextFieldValue(initialOtp)) }
    // Starts enabled only when the initial code already has six characters: "123456" enables it
    // and "123" does not.
    var isSubmitEnabled by remember { mutableStateOf(initialOtp.isSixDigitCode()) }

    Box(
        modifier = Modifier
            .testTag("otpValidationPage")
            .fillMaxWidth()
            .background(ThemeColors.white),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.xSmallSpacing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the instructions, the field and the error area scroll. The submit button and
            // the resend texts sit below, outside this scrolling column.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.otp_validation_enter_code_sent, contactInfo),
                    style = AppTheme.typography.display2
                )

                Text(
                    text = stringResource(R.string.otp_validation_code_expires, contactInfo),
                    modifier = Modifier.padding(top = Spacing.xXLargeSpacing),
                    style = AppTheme.typography.caption
                )

                Text(
                    text = stringResource(R.string.profile_one_time_passcode),
                    modifier = Modifier.padding(top = Spacing.xSmallSpacing),
                    style = AppTheme.typography.label1
                )

                OutlinedTextField(
                    value = otpValue,
                    onValueChange = { newValue ->
                        if (newValue.text.isEmpty() || newValue.text.isValidOtpInput()) {
                            // An edit that fails the check is dropped and the field keeps its
                            // previous value, so typing "12a" or pasting "1234567" leaves it
                            // unchanged. The empty case is allowed separately because the digits
                            // pattern needs at least one digit, so clearing the field would
                            // otherwise be refused.
                            otpValue = newValue
                            // Recomputed on every accepted edit, so deleting a digit from "123456"
                            // disables the button again.
                            isSubmitEnabled = otpValue.text.isSixDigitCode()
                        }
                    },
                    modifier = Modifier
                        .testTag("otpField")
                        .padding(top = Spacing.largeSpacing)
                        .fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )

                // The fixed height reserves room for the error row whether or not it is shown, so
                // the content below does not move when an error appears or clears.
                Box(
                    modifier = Modifier
                        .height(Spacing.xXLargeSpacing)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    if (errorState != ErrorState.NONE) {
                        Row(
                            modifier = Modifier.padding(top = Spacing.largeSpacing),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The same string resource serves as the icon's content description
                            // and as the visible message text.
                            Icon(
                                painter = painterResource(R.drawable.ic_error),
                                contentDescription = stringResource(errorState.error),
                                modifier = Modifier.padding(end = Spacing.largeSpacing),
                                tint = ThemeColors.surfaceContainer
                            )
                            Text(
                                text = stringResource(errorState.error),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .testTag("errorMessage"),
                                style = AppTheme.typography.caption2
                            )
                        }
                    }
                }
            }

            // Submits whatever the field holds when clicked. The enabled flag follows
            // isSubmitEnabled, and the loading display is left to PrimaryButton.
            PrimaryButton(
                text = stringResource(id = R.string.onboarding_submit),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp)
                    .testTag("submitButton"),
                enabled = isSubmitEnabled,
                isLoading = isLoading,
                onClick = {
                    onSubmitted(otpValue.text)
                }
            )

            Text(
                text = stringResource(R.string.otp_validation_check_inbox),
                modifier = Modifier.padding(top = Spacing.xSmallSpacing),
                style = AppTheme.typography.caption
            )

            // The whole text is the tap target for onResend. The screen itself neither clears the
            // field nor resets the error on resend.
            Text(
                text = stringResource(R.string.otp_validation_resend_code),
                modifier = Modifier
                    .padding(top = Spacing.largeSpacing)
                    .clickable { onResend() },
                color = ThemeColors.primary,
                style = AppTheme.typography.label2
            )
        }
    }
}

/**
 * Anchored at both ends, so the entire string must be digits, and an empty string does not match.
 */
private val digitsPattern = Regex("^\\d+$")

/**
 * Length is capped at six, so a seventh digit is rejected even though it still matches the
 * pattern.
 */
fun String.isValidOtpInput(): Boolean = digitsPattern.matches(this) && this.length <= 6

/**
 * Checks only the length; digit content is enforced by isValidOtpInput on typed input.
 */
fun String.isSixDigitCode(): Boolean = this.length == 6
