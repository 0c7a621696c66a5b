/*
 * Renders a titled, single-line text input with an optional show/hide toggle for passwords and an
 * animated error row beneath it. The caller owns the text: it passes `value` in and receives edits
 * through `onValueChange`. The composable keeps only local UI state: whether the field has focus
 * and whether a password is revealed. That state picks the border color and the masking. The error
 * row shows `placeholder` as its message, and only while `isError` is true.
 */
package ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import app.ui.theme.FontSizes
import app.ui.theme.Spacing
import app.ui.theme.ThemeColors
import app.compose.util.HorizontalSpace
import app.compose.util.VerticalSpace
import com.alnolia.ssa.R

/**
 * `placeholder` is never drawn inside the field; it only supplies the error row's text.
 */
@Composable
fun AppTextField(
    value: String,
    title: String,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    autoFocus: Boolean = false,
    isPassword: Boolean = false,
    isError: Boolean = false,
    enabled: Boolean = true,
    placeholder: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit
) {

    // Written by `onFocusChanged` and read only to pick the border color when there is no error.
    var focusState by remember { mutableStateOf(false) }
    // True means the password is shown in plain text; it starts false so passwords open masked,
    // and it has no effect when `isPassword` is false.
    var clearState by remember { mutableStateOf(false) }
    // Remembered so that the instance attached through the `focusRequester` modifier is the same
    // one the effect below asks for focus.
    val focusRequester = remember { FocusRequester() }


    // The constant key makes the effect run once per entry into composition. It runs after
    // composition, so the `focusRequester` modifier is already attached when focus is requested.
    if (autoFocus) {
        LaunchedEffect(0) {
            focusRequester.requestFocus()
        }
    }

    Column(
        modifier = modifier
    ) {
        Text(
            text = title,
            style = AppTheme.typography.label2
        )

        VerticalSpace(Spacing.mediumSpacing)

        // Border color priority: an error wins even while focused (error color), then focus
        // (black), else primary. The border comes before `padding`, so it sits on the outer edge
        // and the padding lies inside it.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = contentModifier
                .focusRequester(focusRequester)
                .border(
                    2.dp,
                    if (isError) ThemeColors.error else if (focusState) Color.Black else ThemeColors.primary,
                    RoundedCornerShape(2.dp)
                )
                .onFocusChanged {
                    // Changing this recomposes the field, so the border color follows focus
                    // immediately.
                    focusState = it.isFocused
                }
                .fillMaxWidth()
                .padding(Spacing.mediumSpacing),
            enabled = enabled,
            textStyle = AppTheme.typography.textField,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            visualTransformation = if (isPassword && !clearState) PasswordVisualTransformation() else VisualTransformation.None,
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The toggle is aligned to `CenterEnd` in the same `Box`, so it overlays the
                    // right end of the text area.
                    innerTextField()
                    // show/hide toggle for password input
                    if (isPassword) {
                        Box(
                            modifier = Modifier
                                .clickable {
                                    // Flipping this switches `visualTransformation` between
                                    // `PasswordVisualTransformation` and `None` and swaps the
                                    // label.
                                    clearState = !clearState
                                }
                                .align(Alignment.CenterEnd)
                        ) {
                            // The label names the next action: "hide" while the password is
                            // revealed, "show" while it is masked.
                            Text(
                                text = stringResource(if (clearState) R.string.text_field_password_hide else R.string.text_field_password_show),
                                color = ThemeColors.tertiary,
                                fontSize = FontSizes.fontSizeSmall,
                                fontWeight = FontWeight.Medium,
                                fontFamily = AppTheme.fontFamily,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        )

        // Both conditions must hold, so an error with a null `placeholder` only recolors the
        // border.
        AnimatedVisibility(
            visible = isError && placeholder != null,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.mediumSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is decorative (null `contentDescription`) and is tinted with the error
                // color.
                Image(
                    painter = painterResource(R.drawable.ic_text_field_toggle),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(ThemeColors.error)
                )

                HorizontalSpace(Spacing.smallSpacing)

                // The empty fallback matters during the shrink animation: content is still drawn
                // after `placeholder` turns null.
                Text(
                    text = placeholder ?: "",
                    fontWeight = FontWeight.Bold,
                    style = AppTheme.typography.caption
                )
            }
        }
    }
}
