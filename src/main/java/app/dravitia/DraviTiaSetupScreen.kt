/*
 * Builds a setup screen that offers the user a migration step, a way to put it off, and a link to
 * more information, stacked as three white sections. DraviTiaSetupScreen picks which migration
 * section to show from migrationType and passes the progress counts and callbacks down to the
 * child sections. No state is held here: every click is reported upward through the lambdas, and
 * the skip section works out whether deferring is allowed from the two progress values it
 * receives.
 */
package app.dravitia

import com.alnolia.ssa.R
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.compose.util.VerticalSpace
import app.compose.util.scrollable
import app.ui.theme.AppTheme
import app.ui.theme.FontSizes
import app.ui.theme.Spacing
import app.ui.theme.ThemeColors
import com.alnolia.ssa.presentation.views.draviTia.login.DraviTiaType
import ui.components.PrimaryButton

/**
 * Lays out the three sections in a Column by weight. Weights are relative to one another, so 0.5,
 * 0.20 and 0.15 split the free height in a bounded column about 59%, 24% and 18%.
 */
@Composable
internal fun DraviTiaSetupScreen(
    modifier: Modifier = Modifier,
    migrationType: DraviTiaType = DraviTiaType.PasswordMismatch,
    currentProgress: Int,
    totalProgress: Int,
    onContinue: (DraviTiaType) -> Unit,
    onDefer: () -> Unit,
    onMoreInfo: () -> Unit
) {
    // The column is painted in the secondary colour while each child Box paints itself white, so
    // the xxSmall spacedBy gaps show as thin secondary bands between the sections.
    Column(
        modifier = modifier
            .testTag("DraviTiaSetupScreen")
            .fillMaxSize()
            .scrollable()
            .background(color = ThemeColors.secondary),
        verticalArrangement = Arrangement.spacedBy(Spacing.xxSmallSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .weight(0.5f)
                .background(color = ThemeColors.white)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Only PasswordReset selects the update-password section; every other
            // DraviTiaType value, including the default PasswordMismatch, falls through to
            // the continue section. Each branch reports its own fixed type to onContinue rather
            // than forwarding migrationType, so a new type added later still reports
            // PasswordMismatch from the else branch.
            if (migrationType == DraviTiaType.PasswordReset)
                UpdatePasswordSection {
                    onContinue(
                        DraviTiaType.PasswordReset
                    )
                }
            else
                ContinueMigrationSection {
                    onContinue(
                        DraviTiaType.PasswordMismatch
                    )
                }
        }
        Box(
            modifier = Modifier
                .weight(0.20f)
                .background(color = ThemeColors.white)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The progress values are passed on unchanged; the skip section decides for itself
            // whether deferring is allowed.
            SkipMigrationSection(
                currentProgress = currentProgress,
                totalProgress = totalProgress,
                onDefer = onDefer
            )
        }
        Box(
            modifier = Modifier
                .weight(0.15f)
                .background(color = ThemeColors.white)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The more-info callback is forwarded as is, with no argument, unlike onContinue,
            // which receives a type.
            MoreInfoSection(onClick = onMoreInfo)
        }
    }
}

/**
 * Shows a heading, two bullet lines with bold spans and a continue button pinned to the bottom.
 * The click carries no data; the caller decides which type to report.
 */
@Composable
fun ContinueMigrationSection(
    modifier: Modifier = Modifier,
    onContinue: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                horizontal = Spacing.mediumSpacing,
                vertical = Spacing.xSmallSpacing
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.my_id_migration_info_disclaimer),
            style = AppTheme.typography.display2
        )
        VerticalSpace(Spacing.xXLargeSpacing)
        Text(
            text = buildAnnotatedString {
                // Each bullet is one AnnotatedString, so the plain and bold parts wrap together as
                // a single paragraph instead of as separate Text nodes.
                append(stringResource(id = R.string.my_id_migration_info_main_bullet_point_one))
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(id = R.string.my_id_migration_info_sub_bullet_point_one))
                }
            },
            style = AppTheme.typography.body1
        )
        VerticalSpace(Spacing.xSmallSpacing)
        Text(
            text = buildAnnotatedString {
                append(stringResource(id = R.string.my_id_migration_info_main_bullet_point_two))
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(id = R.string.my_id_migration_info_sub_bullet_point_two))
                }
                // This third string is appended after the bold span closes, so it renders at
                // normal weight, giving plain, bold, plain for the second bullet.
                append(stringResource(id = R.string.my_id_migration_info_sub_bullet_point_three))
            },
            style = AppTheme.typography.body1
        )
        // The weighted Spacer takes all the height left over, which pushes the button to the
        // bottom. This only works because fillMaxSize receives a bounded height from the weighted
        // parent Box.
        Spacer(modifier = Modifier.weight(1f))
        PrimaryButton(
            stringResource(id = R.string.my_id_lockout_continue),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("DraviTiaSetupScreen_continue_button"),
            onClick = onContinue
        )
    }
}

/**
 * Uses the same layout as the continue section, but with plain, unstyled body texts and an
 * update-password button. The parent maps its click to PasswordReset.
 */
@Composable
fun UpdatePasswordSection(
    modifier: Modifier = Modifier,
    onContinue: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                horizontal = Spacing.mediumSpacing,
                vertical = Spacing.xSmallSpacing
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.my_id_migration_info_general_disclaimer),
            style = AppTheme.typography.display2
        )
        VerticalSpace(Spacing.xXLargeSpacing)
        Text(
            text = stringResource(id = R.string.my_id_migration_password_reset_info_disclaimer),
            style = AppTheme.typography.body1
        )
        VerticalSpace(Spacing.xSmallSpacing)
        Text(
            text = stringResource(id = R.string.my_id_migration_info_sub_bullet_point_five),
            style = AppTheme.typography.body1
        )
        // Pushes the button to the bottom of the section, as in the continue section.
        Spacer(modifier = Modifier.weight(1f))
        PrimaryButton(
            stringResource(id = R.string.update_password),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("DraviTiaSetupScreen_update_password_button"),
            onClick = onContinue
        )
    }
}

/**
 * Shows a skip button and a progress line. For example, currentProgress 2 with totalProgress 3
 * gives selectableSkip true, so a click calls onDefer and the text and icon are drawn in the
 * primary colour. With 3 and 3, or 4 and 3, the click does nothing and both are drawn in
 * surfaceVariant.
 */
@Composable
fun SkipMigrationSection(
    modifier: Modifier = Modifier,
    currentProgress: Int,
    totalProgress: Int,
    onDefer: () -> Unit
) {
    // Deferring only has an effect while progress is below the total
    val selectableSkip = currentProgress < totalProgress
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                horizontal = Spacing.mediumSpacing,
                vertical = Spacing.xSmallSpacing
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // No enabled flag is passed, so the button stays enabled and still reacts to presses. Only
        // the guard inside onClick stops onDefer when skipping is not allowed.
        OutlinedButton(
            onClick = { if (selectableSkip) onDefer() },
            modifier = Modifier.testTag("DraviTiaSetupScreen_defer_button"),
            shape = RoundedCornerShape(2.dp),
            border = BorderStroke(1.dp, Color.LightGray),
            contentPadding = PaddingValues(
                start = 0.dp,
                top = Spacing.xLargeSpacing,
                end = 0.dp,
                bottom = Spacing.xLargeSpacing
            )
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Spacing.largeSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(id = R.string.my_id_migration_skip),
                    color = if (selectableSkip) ThemeColors.primary else ThemeColors.surfaceVariant,
                    fontSize = FontSizes.fontSizeSmall,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppTheme.fontFamily,
                    textAlign = TextAlign.Center
                )
                // The icon tint repeats the text colour condition, so the icon and the label grey
                // out together.
                Image(
                    painterResource(id = R.drawable.ic_skip),
                    contentDescription = "Skip",
                    modifier = Modifier,
                    colorFilter = ColorFilter.tint(
                        if (selectableSkip) ThemeColors.primary else ThemeColors.surfaceVariant
                    )
                )
            }
        }
        // This line is shown whether or not skipping is allowed. The format string receives
        // currentProgress first and totalProgress second, so swapping the arguments would swap
        // their places in the text.
        Text(
            text = stringResource(
                id = R.string.my_id_migration_current_progress,
                currentProgress,
                totalProgress
            ),
            color = ThemeColors.primary,
            style = AppTheme.typography.body1
        )
    }
}

/**
 * Shows a single underlined, clickable text that calls onClick.
 */
@Composable
fun MoreInfoSection(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                horizontal = Spacing.mediumSpacing,
                vertical = Spacing.xSmallSpacing
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // clickable comes after padding in the modifier chain, so the vertical padding sits
        // outside the touch target, which covers only the text itself.
        Text(
            text = stringResource(id = R.string.my_id_migration_more_info),
            modifier = Modifier
                .padding(vertical = Spacing.mediumSpacing)
                .clickable { onClick() }
                .testTag("DraviTiaSetupScreen_more_info"),
            color = ThemeColors.primary,
            fontFamily = AppTheme.fontFamily,
            textDecoration = TextDecoration.Underline,
            style = AppTheme.typography.label1
        )
    }
}
