/*
 * Wraps an Android PasswordTextView so a Compose screen can hold the password as state. The
 * factory builds and wires the view once, and update pushes the current label and password into
 * it. User edits go out through onPasswordChange, and validity results go out through
 * onValidationResult from both paths.
 */
package ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.alnolia.ssa.presentation.views.shared.PasswordTextView

@Composable
fun PasswordTextViewComposable(
    modifier: Modifier = Modifier,
    password: String,
    firstName: String,
    lastName: String,
    email: String,
    label: String = "Password",
    onPasswordChange: (String) -> Unit,
    onValidationResult: (Boolean) -> Unit = { _ -> }
) {
    // factory runs once, when the view is created; update runs after it and again on
    // recompositions with new arguments, and writes text only when it differs from the view's own
    // value.
    AndroidView(
        factory = { ctx ->
            PasswordTextView(ctx).apply {
                this.label = label
                applyPasswordMode()
                setTextChangedCallback {
                    // Inside apply, this is the view itself, so text is what the user has just
                    // entered.
                    val text = this.text
                    onPasswordChange(text)
                    val isValid = this.validatePassword(
                        password = text,
                        firstName = firstName,
                        lastName = lastName,
                        email = email
                    )
                    onValidationResult(isValid)
                }
            }
        },
        modifier = modifier,
        update = { view ->
            view.label = label
            if (view.text != password) view.text = password
            if (password.isNotEmpty()) {
                // Validation is skipped for an empty password, so clearing the field reports no
                // result from this path.
                val isValid = view.validatePassword(
                    password = password,
                    firstName = firstName,
                    lastName = lastName,
                    email = email
                )
                onValidationResult(isValid)
            }
        }
    )

    // Empty effect with nothing to release on dispose
    DisposableEffect(Unit) {
        onDispose { }
    }
}
