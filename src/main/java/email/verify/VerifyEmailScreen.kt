/*
 * Stateless Compose layout for the email verification settings screen. It stacks a back arrow row,
 * a title on the inverse surface background, and then white sections for opening the email app,
 * resending the link and a help line with the call centre number. Every action goes out through
 * the callbacks passed in. The two flags only decide whether the resend text can be tapped and how
 * it is coloured.
 */
package email.verify

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.util.VerticalSpace
import app.compose.util.scrollable
import com.alnolia.ssa.R
import app.ui.theme.AppTheme
import app.ui.theme.Spacing
import app.ui.theme.ThemeColors
import ui.components.PrimaryButton

@Composable
public fun VerifyEmailScreen(
    modifier: Modifier = Modifier,
    sendLinkLoading: Boolean,
    sendLinkButtonEnabled: Boolean,
    callCenterNumber: String,
    onOpenYourEmailClicked: () -> Unit,
    onSendMeALinkClicked: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // The test tag on the root lets UI tests find the whole screen, and the inverse surface
    // background shows wherever a child does not paint its own.
    Column(
        modifier = modifier
            .testTag("VerifyEmailScreen")
            .fillMaxSize()
            .background(ThemeColors.inverseSurface)
            .scrollable(),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = ThemeColors.white)
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_back_arrow_new),
                contentDescription = "Back",
                modifier = Modifier
                    .padding(16.dp)
                    .clickable(
                        onClick = {
                            onBackPressed()
                        }
                    )
            )
        }
        // This title section has no background of its own, so it sits on the outer inverse surface
        // colour, unlike the white sections below it.
        Column(
            modifier = Modifier.padding(horizontal = Spacing.xLargeSpacing)
        ) {
            VerticalSpace(26.dp)
            Text(
                text = stringResource(R.string.verify_email_settings_title),
                style = AppTheme.typography.display3
            )
            VerticalSpace(20.dp)
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = ThemeColors.white)
                .padding(horizontal = Spacing.xLargeSpacing)
        ) {
            VerticalSpace(20.dp)
            Text(
                text = stringResource(R.string.verify_email_settings_sub_title),
                style = AppTheme.typography.body2
            )
            VerticalSpace(68.dp)
            // The open email button has no enabled or loading state, so it always forwards taps to
            // onOpenYourEmailClicked.
            PrimaryButton(
                text = stringResource(R.string.open_your_email_button),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("VerifyEmailScreen_button"),
                onClick = onOpenYourEmailClicked
            )
            VerticalSpace(58.dp)
        }
        // These 2dp spacers between white sections let the outer background show through as thin
        // dividers.
        VerticalSpace(2.dp)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = ThemeColors.white)
                .padding(horizontal = Spacing.xLargeSpacing, vertical = 52.dp)
        ) {
            Text(
                text = stringResource(R.string.verify_email_settings_check_link_doesnt_work_text),
                style = AppTheme.typography.body2
            )
            // The text is grey whenever the link cannot be tapped. For example, loading true with
            // enabled true still gives grey, which matches the clickable condition below.
            // Otherwise it takes label1's own colour.
            val color: Color = when {
                sendLinkLoading || !sendLinkButtonEnabled -> ThemeColors.mediumGrey
                else -> AppTheme.typography.label1.color
            }
            // The explicit color argument takes precedence over the colour in the label1 style, so
            // the grey state shows even though that style is applied.
            Text(
                text = stringResource(R.string.verify_email_settings_resend_link),
                modifier = Modifier
                    .padding(top = Spacing.xLargeSpacing)
                    .clickable(
                        enabled = sendLinkButtonEnabled && !sendLinkLoading,
                        onClick = {
                            onSendMeALinkClicked()
                        }
                    )
                    .testTag("VerifyEmailScreen_resend_link"),
                color = color,
                fontFamily = AppTheme.fontFamily,
                style = AppTheme.typography.label1
            )
        }
        VerticalSpace(2.dp)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = ThemeColors.white)
                .padding(horizontal = Spacing.xLargeSpacing)
        ) {
            VerticalSpace(34.dp)
            // callCenterNumber is passed as the format argument of the string resource and is
            // inserted as given.
            Text(
                text = stringResource(
                    R.string.verify_email_settings_need_help,
                    callCenterNumber
                ),
                style = AppTheme.typography.body2
            )
            VerticalSpace(30.dp)
        }
    }
}
