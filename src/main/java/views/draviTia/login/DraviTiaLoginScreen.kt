/*
 * Draws a four-screen sign-in flow: a login form, a forgot-password prompt, a create-new-password
 * form and a confirmation page. DraviTiaLoginScreen reads state.screen and picks one of the four
 * composables. It passes each one the DraviTiaLoginUIState values it needs plus the caller's
 * callbacks. None of these composables keeps its own state. Every value shown comes from the state
 * object or a parameter, and every user action goes back up through a lambda, so moving between
 * steps depends on the caller changing state.screen. Test tags on each screen and on its main
 * controls let UI tests find them.
 */
package views.draviTia.login

import com.alnolia.ssa.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.compose.util.VerticalSpace
import app.ui.theme.AppTheme
import app.ui.theme.Spacing
import app.ui.theme.ThemeColors
import ui.components.AppTextField
import ui.components.PasswordTextViewComposable
import ui.components.PrimaryButton
import ui.components.TertiaryButton

/**
 * Asks the user to confirm sending a reset link to the known email address. It gets only the email
 * and the loading flag, not the whole state object, so it can be shown without a password field in
 * scope.
 */
@Composable
fun ForgotPasswordScreen(
    modifier: Modifier = Modifier,
    email: String,
    isLoading: Boolean = false,
    onBackPressed: () -> Unit,
    onSendResetLinkClicked: () -> Unit
) {
    Column(
        modifier = modifier
            .testTag("DraviTiaForgotPasswordScreen")
            .fillMaxSize()
            .background(ThemeColors.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The navigation bar sits outside the padded inner column, so its divider spans the full
        // screen width while the text below stays inset.
        TopNavigationBar(onBackPressed)
        Column(
            modifier = Modifier.padding(
                horizontal = Spacing.mediumSpacing,
                vertical = Spacing.none
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.my_id_migration_forgot_password_title),
                style = AppTheme.typography.display2
            )
            VerticalSpace(Spacing.none)
            val annotatedString = buildAnnotatedString {
                append(stringResource(R.string.my_id_migration_forgot_password_email_message))
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(" $email ")
                }
                append(stringResource(R.string.my_id_migration_forgot_password_info_email_message))
            }
            Text(text = annotatedString, style = AppTheme.typography.caption)
        }
        // A fixed 74.dp gap, not a weighted spacer, so the send button sits just below the text
        // rather than at the bottom of the screen.
        VerticalSpace(74.dp)
        // Disabled while isLoading is true, which blocks repeat sends while a request is pending.
        PrimaryButton(
            text = stringResource(id = R.string.my_id_migration_forgot_password_send_button),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.mediumSpacing)
                .testTag("DraviTiaForgotPasswordScreen_send_reset_link_button"),
            enabled = !isLoading
        ) {
            onSendResetLinkClicked()
        }
    }
}

/**
 * Password step for a user whose email is already known. It reads the email, the password input
 * and the loading flag from state, and sends typing, forgot-password and login taps to the caller.
 */
@Composable
fun LoginFormScreen(
    modifier: Modifier = Modifier,
    state: DraviTiaLoginUIState,
    onBackPressed: () -> Unit,
    updatePassword: (String) -> Unit,
    onForgotPasswordClicked: () -> Unit,
    onLoginClicked: () -> Unit
) {
    Column(
        modifier = modifier
            .testTag("DraviTiaLoginScreen")
            .fillMaxSize()
            .background(ThemeColors.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopNavigationBar(onBackPressed)
        Column(
            modifier = Modifier.padding(
                horizontal = Spacing.mediumSpacing,
                vertical = Spacing.none
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.my_id_migration_login_title),
                style = AppTheme.typography.display2
            )
        }
        Column(
            modifier = Modifier.padding(
                horizontal = Spacing.mediumSpacing
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The email field uses the password's error flag, so both fields show the error state
            // together when passwordInput.hasError is true.
            val emailIsError = state.passwordInput.hasError
            // Shown read-only with enabled = false, so its value always comes from
            // state.userData.email.
            AppTextField(
                value = state.userData.email,
                title = stringResource(R.string.generic_textfield_placeholders_email),
                modifier = Modifier.testTag("DraviTiaLoginScreen_email_input"),
                isError = emailIsError,
                enabled = false,
                onValueChange = {
                    // The email is not editable on this screen
                }
            )
            VerticalSpace(16.dp)
            // The field shows only what the caller stores in state.passwordInput.value. If
            // updatePassword does not write that value back, typing has no visible effect. The
            // field is also locked while loading, so the password cannot change while a login
            // request runs.
            AppTextField(
                value = state.passwordInput.value,
                title = stringResource(R.string.generic_textfield_placeholders_password),
                modifier = Modifier.testTag("DraviTiaLoginScreen_password_input"),
                isPassword = true,
                isError = state.passwordInput.hasError,
                enabled = !state.isLoading,
                onValueChange = {
                    updatePassword(it)
                }
            )
            // The error text only appears when state.passwordInput.hasError is set. It is cleared only
            // when the caller resets that flag.
            if (state.passwordInput.hasError) {
                Text(
                    stringResource(R.string.my_id_migration_login_error_incorrect_password),
                    modifier = Modifier.padding(
                        horizontal = Spacing.none,
                        vertical = Spacing.xSmallSpacing
                    ),
                    color = ThemeColors.primaryContainer, fontWeight = FontWeight.Bold,
                    style = AppTheme.typography.caption
                )
            }
        }
        // An empty weighted column takes all height left in the full-size outer column, which
        // pushes the button group below it to the bottom of the screen.
        Column(
            modifier = Modifier.weight(1f)
        ) {

        }
        Column(
            modifier = Modifier.padding(
                horizontal = Spacing.mediumSpacing
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This button has no enabled flag, so it stays tappable even while isLoading is true.
            TertiaryButton(
                text = stringResource(R.string.my_id_migration_login_forgot_your_password),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("DraviTiaLoginScreen_forgot_password_button")
            ) {
                onForgotPasswordClicked()
            }
            VerticalSpace(16.dp)
            // Disabled only by isLoading. Nothing here checks whether the password is empty before
            // onLoginClicked runs.
            PrimaryButton(
                text = stringResource(id = R.string.my_id_migration_login_login_button),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("DraviTiaLoginScreen_login_button"),
                enabled = !state.isLoading
            ) {
                onLoginClicked()
            }
            VerticalSpace(16.dp)
        }
    }
}

/**
 * Entry point that routes on state.screen to one screen composable. It adapts the single
 * onBackPressed handler by tagging each back press with the CacheEntry of the screen that raised
 * it. That lets the caller choose the previous step from that one value.
 */
@Composable
fun DraviTiaLoginScreen(
    modifier: Modifier = Modifier,
    state: DraviTiaLoginUIState,
    onBackPressed: (CacheEntry) -> Unit,
    updatePassword: (String) -> Unit,
    updatePasswordValidation: (isValid: Boolean) -> Unit,
    onForgotPasswordClicked: () -> Unit,
    onLoginClicked: () -> Unit,
    onSubmitNewPasswordClicked: () -> Unit,
    onSendResetLinkClicked: () -> Unit,
    onMoreInfoClicked: () -> Unit,
    onCloseClicked: () -> Unit
) {
    // Each branch passes only the callbacks its screen uses. updatePasswordValidation goes only to
    // the create-password step, and onMoreInfoClicked and onCloseClicked go only to the
    // confirmation step.
    when (state.screen) {
        CacheEntry.Login -> {
            // Back from the login form reports CacheEntry.Login, so the caller knows the user left
            // from the first step.
            LoginFormScreen(
                modifier = modifier,
                state = state,
                onBackPressed = {
                    onBackPressed(CacheEntry.Login)
                },
                updatePassword = updatePassword,
                onForgotPasswordClicked = onForgotPasswordClicked,
                onLoginClicked = onLoginClicked
            )
        }
        CacheEntry.CreateNewPassword -> {
            // Shares updatePassword with the login form, so both steps write into the same
            // state.passwordInput.
            CreateNewPasswordScreen(
                modifier = modifier,
                state = state,
                updatePassword = updatePassword,
                updatePasswordValidation = updatePasswordValidation,
                onSubmitClicked = onSubmitNewPasswordClicked,
                onBackPressed = {
                    onBackPressed(CacheEntry.CreateNewPassword)
                }
            )
        }
        CacheEntry.ForgotPassword -> {
            ForgotPasswordScreen(
                modifier = modifier,
                email = state.userData.email,
                isLoading = state.isLoading,
                onBackPressed = {
                    onBackPressed(CacheEntry.ForgotPassword)
                },
                onSendResetLinkClicked = onSendResetLinkClicked
            )
        }
        CacheEntry.Confirmation -> {
            // The confirmation branch passes no back handler, and ConfirmationScreen draws no
            // TopNavigationBar. Leaving this page is possible only through the more-info link or
            // onCloseClicked.
            ConfirmationScreen(
                modifier = modifier,
                onMoreInfoClicked = onMoreInfoClicked,
                onContinueClicked = onCloseClicked
            )
        }
    }
}

/**
 * Back-arrow header used by the login, forgot-password and create-password screens.
 */
@Composable
fun TopNavigationBar(onBackPressed: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding comes before clickable in the modifier chain. The 16.dp margin is therefore
        // outside the clickable area, and only the icon's own bounds respond to taps.
        Image(
            painter = painterResource(id = R.drawable.arrow_left),
            contentDescription = "Back",
            modifier = Modifier
                .padding(16.dp) // Padding for the back button
                .clickable(onClick = {
                    onBackPressed()
                })
        )
        // A 1.dp full-width line that separates the header from the screen content.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = ThemeColors.onPrimary
        )
    }
}

/**
 * Final success page with a title, two messages, a more-info link and a continue button. Its only
 * outputs are the two click callbacks.
 */
@Composable
fun ConfirmationScreen(
    modifier: Modifier = Modifier,
    onMoreInfoClicked: () -> Unit,
    onContinueClicked: () -> Unit,
) {
    Column(
        modifier = modifier
            .testTag("DraviTiaConfirmationScreen")
            .fillMaxSize()
            .background(ThemeColors.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = Spacing.mediumSpacing,
                vertical = Spacing.none
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.my_id_migration_confirmation_title),
                style = AppTheme.typography.display2
            )
            VerticalSpace(Spacing.none)
            // Two spacers in a row, Spacing.none then Spacing.mediumSpacing. The gap before the
            // message is their sum.
            VerticalSpace(Spacing.mediumSpacing)
            Text(
                text = stringResource(id = R.string.my_id_migration_confirmation_message),
                style = AppTheme.typography.caption
            )
            VerticalSpace(Spacing.mediumSpacing)
            Text(
                text = stringResource(id = R.string.my_id_migration_confirmation_info_message),
                style = AppTheme.typography.caption
            )
            VerticalSpace(Spacing.mediumSpacing)
            // The link's top padding adds to the mediumSpacing spacer above it. Padding is placed
            // before clickable, so that top margin does not respond to taps.
            Text(
                text = stringResource(id = R.string.my_id_migration_confirmation_more_information),
                modifier = Modifier
                    .padding(top = Spacing.mediumSpacing)
                    .clickable(onClick = { onMoreInfoClicked() })
                    .testTag("DraviTiaConfirmationScreen_more_info"),
                color = ThemeColors.primary,
                style = AppTheme.typography.label1
            )

            // This weighted empty column lives inside the padded inner column. It takes whatever
            // height that column has left after its other children, and the continue button is
            // placed after that gap.
            Column(
                modifier = Modifier.weight(1f)
            ) {

            }
            // No enabled flag is set, so the continue button is always tappable here.
            PrimaryButton(
                text = stringResource(id = R.string.my_id_migration_confirmation_continue_button),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("DraviTiaConfirmationScreen_get_started_button"),
                onClick = { onContinueClicked() }
            )
        }
    }
}

/**
 * Collects a new password. Validation is done inside PasswordTextViewComposable, and the result
 * goes to the caller through updatePasswordValidation. The caller must store that result in
 * state.passwordInput.isValid before submit can be enabled.
 */
@Composable
fun CreateNewPasswordScreen(
    modifier: Modifier = Modifier,
    state: DraviTiaLoginUIState,
    updatePassword: (String) -> Unit,
    updatePasswordValidation: (isValid: Boolean) -> Unit,
    onSubmitClicked: () -> Unit,
    onBackPressed: () -> Unit
) {
    Column(
        modifier = modifier
            .testTag("DraviTiaCreateNewPasswordScreen")
            .fillMaxSize()
            .background(ThemeColors.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopNavigationBar(onBackPressed)
        Column(
            modifier = Modifier.padding(
                horizontal = Spacing.mediumSpacing,
                vertical = Spacing.none
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.my_id_migration_create_new_password_screen_title),
                style = AppTheme.typography.display2
            )
        }
        Column(
            modifier = Modifier.padding(
                horizontal = Spacing.mediumSpacing
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Receives the new password with the user's names and email, which the password
            // rules check against. Validity is reported through onValidationResult rather than
            // computed here.
            PasswordTextViewComposable(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("DraviTiaCreateNewPasswordScreen_new_password_input"),
                password = state.passwordInput.value,
                firstName = state.userData.firstName,
                lastName = state.userData.lastName,
                email = state.userData.email,
                label = stringResource(R.string.my_id_migration_create_new_password_screen_password_hint),
                onPasswordChange = { newPassword -> updatePassword(newPassword) },
                onValidationResult = { updatePasswordValidation(it) }
            )
        }
        // Weighted empty column in the full-size outer column. It pushes the submit group to the
        // bottom of the screen.
        Column(
            modifier = Modifier.weight(1f)
        ) {

        }
        Column(
            modifier = Modifier.padding(
                horizontal = Spacing.mediumSpacing
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VerticalSpace(16.dp)
            // Enabled only when both conditions hold. For example, a valid password during loading
            // keeps it disabled, and so does a finished load with isValid still false. isValid
            // changes only through the caller, so this button reflects whatever the caller last
            // stored.
            PrimaryButton(
                text = stringResource(R.string.my_id_migration_create_new_password_screen_submit_button),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("DraviTiaCreateNewPasswordScreen_submit_button"),
                onClick = { onSubmitClicked() },
                enabled = !state.isLoading && state.passwordInput.isValid
            )
            VerticalSpace(16.dp)
        }
    }
}
