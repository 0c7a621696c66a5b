/*
 * Provides two app buttons built on Material 3: a filled primary button that can show a spinner or
 * a leading icon, and a full-width text button for secondary actions. Both take their colors and
 * font family from the app theme objects.
 */
package ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTheme
import app.ui.theme.FontSizes
import app.ui.theme.Spacing
import app.ui.theme.ThemeColors

@Composable
fun PrimaryButton(text: String, modifier: Modifier = Modifier, icon: Painter? = null, enabled: Boolean
                     = true, isCompact: Boolean = false, isLoading: Boolean = false, onClick: () -> Unit) {
    // Non-compact buttons get 16dp horizontal and 12dp vertical padding outside the button's
    // bounds, because the modifier is applied to Button; compact uses padding(), which adds none.
    val buttonModifier = modifier.then(if (!isCompact) Modifier.padding(horizontal = 16.dp,
        vertical = 12.dp) else Modifier.padding())
    val shape = RectangleShape
    // The positional arguments set the container color to primary and the content color to white,
    // while disabled colors keep the Material defaults.
    val colors = ButtonDefaults.buttonColors(ThemeColors.primary,
        ThemeColors.white)
    Button(onClick = onClick, modifier = buttonModifier, enabled = enabled, shape = shape,
        colors = colors
    ) {
        // Loading swaps the icon and label for a 30dp spinner; enabled and onClick are passed on
        // unchanged.
        if (isLoading) CircularProgressIndicator(modifier
            = Modifier.height(30.dp).width(30.dp), color = ThemeColors.white, strokeWidth = 2.dp,
            trackColor = ThemeColors.primaryContainer.copy(alpha = 0.25f)) else {
            // The 8dp spacer is added only with an icon, and the icon reuses the label as its
            // accessibility description.
            icon?.let {
                Icon(painter = it, contentDescription = text)
                Spacer(modifier = Modifier.width(8.dp))
            }
            Text(text = text, fontSize = (18.sp), fontWeight =
                FontWeight(800), fontFamily = AppTheme.fontFamily, lineHeight = 27.sp
            )
        }
    }
}

@Composable
fun TertiaryButton(text: String, modifier: Modifier = Modifier, leadingContent:
@Composable (() -> Unit)? = null, onClickCallback: () -> Unit) {
    // The test tag lets UI tests find this button, and every TertiaryButton shares the same tag.
    TextButton(onClick = { onClickCallback() }, modifier = modifier
        .fillMaxWidth()
        .testTag("tertiary-button"), contentPadding = PaddingValues(12.dp)) {
        // Spacing applies only between the optional leading content and the label, and Top
        // alignment lines up their top edges.
        Row(horizontalArrangement = Arrangement.spacedBy(Spacing.largeSpacing),
            verticalAlignment = Alignment.Top) {
            leadingContent?.invoke()
            Text(text = text, color = ThemeColors.primary, fontSize = FontSizes.fontSizeSmall,
                fontWeight = FontWeight.Bold, fontFamily = AppTheme.fontFamily,
                textAlign = TextAlign.Center
            )
        }
    }
}
