/*
 * Renders a short-lived notification banner whose look depends on a PopoverState's type and
 * variant, and dismisses it after the state's duration. NotificationComponent is the only public
 * entry point. It starts a timer keyed on the state and passes the state to
 * RememberAnimatedVisibility with the enter and exit transitions. The rendered state then goes
 * through NotificationComponentContent to one of four private banner layouts, each of which picks
 * its colors and shares DrawIconColumn for the leading icon and DrawContent for the text and
 * optional dismiss button. Dismissal runs the state's own callback before the caller's
 * onDismissRequest.
 */
package app.notification

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alnolia.ssa.R
import app.compose.util.HorizontalSpace
import kotlinx.coroutines.delay
import app.ui.theme.Spacing
import app.ui.theme.ThemeColors
import app.ui.theme.AppTheme

/**
 * Success banner with a fixed background and white icon and text. It takes no variant, and its
 * 16dp padding on every side differs from the default and info banners.
 */
@Composable
private fun SuccessComponentContent(
    modifier: Modifier = Modifier,
    title: String? = null,
    message: String? = null,
    onDismiss: (() -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(ThemeColors.onPrimaryContainer)
            .padding(16.dp)
            .testTag("success-notification"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
       DrawIconColumn(iconRes = R.drawable._ic_success, color = Color.White)
        HorizontalSpace(Spacing.mediumSpacing)
        DrawContent(title = title, message  = message, color = Color.White, onDismiss = onDismiss)

    }
}

@Composable
private fun DefaultComponentContent(
    modifier: Modifier = Modifier,
    variant: PopoverVariant = PopoverVariant.PRIMARY,
    title: String? = null,
    message: String? = null,
    onDismiss: (() -> Unit)? = null,
) {
    // The colors swap roles between variants: PRIMARY draws white content on primaryContainer, and
    // SECONDARY draws primaryContainer content on onPrimary.
    val backgroundColor = when(variant) {
        PopoverVariant.PRIMARY -> {
            ThemeColors.primaryContainer
        }
        PopoverVariant.SECONDARY -> {
            ThemeColors.onPrimary
        }
    }
    val contentColor = when(variant) {
        PopoverVariant.PRIMARY -> {
            ThemeColors.white
        }
        PopoverVariant.SECONDARY -> {
            ThemeColors.primaryContainer
        }
    }
    // End padding is 6dp rather than 12dp, which keeps the 32dp dismiss button close to the right
    // edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(start =  12.dp, end = 6.dp, top =  12.dp, bottom =  12.dp)
            .testTag("default-notification"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DrawIconColumn(iconRes = R.drawable._ic_info, color = contentColor)
        HorizontalSpace(Spacing.xLargeSpacing)
        DrawContent(title = title, message = message, color = contentColor, onDismiss = onDismiss)

    }
}


/**
 * Lays out the optional title and message, plus a trailing dismiss button only when onDismiss is
 * non-null. All text and the button share the single color passed in.
 */
@Composable
private fun DrawContent(
    title: String?,
    message: String?,
    color: Color,
    onDismiss: (() -> Unit)? = null
) {
    Column(modifier = Modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) makes the text column take whatever width is left after the spacer and
            // button, so long messages wrap instead of pushing the button out of the row.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // A null title or message is simply left out. With both null the column is empty,
                // and only the icon, spacer and any button remain.
                if (title != null) {
                    Text(
                        text = title,
                        color = color,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppTheme.fontFamily,
                        lineHeight = 24.sp
                    )
                }
                if (message != null) {
                    Text(
                        text = message,
                        color = color,
                        fontSize = 16.sp,
                        lineHeight = 24.sp
                    )
                }
            }
            // The spacer is added even when no dismiss button follows, so the text never reaches
            // the row's end.
            HorizontalSpace(Spacing.xLargeSpacing)
            onDismiss?.let {
                DrawDismissIcon(
                    color = color,
                    onDismiss = onDismiss
                )
            }
        }
    }
}

/**
 * A transparent, unelevated 32dp button with zero content padding, so the 32dp icon fills it. The
 * modifier parameter goes to the Icon, not the Button.
 */
@Composable
private fun DrawDismissIcon(modifier: Modifier = Modifier, color: Color, onDismiss: () -> Unit) {
    Button(
        onClick = onDismiss,
        modifier = Modifier.width(32.dp).height(32.dp).testTag("notification-dismiss-button"),
        elevation = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = Color.Transparent
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // The tint is set explicitly, so the button's transparent contentColor does not apply to
        // the icon.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable._ic_dismiss),
            contentDescription = "Close",
            modifier = modifier.width(32.dp).align(Alignment.CenterVertically),
            tint = color
        )
    }
}

/**
 * Draws the leading 24dp icon with a color tint, so one drawable serves every palette. As with the
 * dismiss icon, the modifier parameter is applied to the Image rather than the wrapping Column.
 */
@Composable
private fun DrawIconColumn(modifier: Modifier = Modifier, iconRes: Int, color: Color) {
    Column(
        modifier = Modifier
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "",
            modifier = modifier.size(24.dp),
            colorFilter = ColorFilter.tint(color)
        )
    }
}


@Composable
private fun ErrorAlertComponentContent(
    modifier: Modifier = Modifier,
    variant: PopoverVariant = PopoverVariant.PRIMARY,
    title: String? = null,
    message: String? = null,
    onDismiss: (() -> Unit)? = null,
) {
    // Example: an ERROR state with the PRIMARY variant gets white content on the error color.
    // SECONDARY reverses the emphasis, drawing error-colored content on the primary color.
    val backgroundColor = when(variant) {
        PopoverVariant.PRIMARY -> {
            ThemeColors.error
        }
        PopoverVariant.SECONDARY -> {
            ThemeColors.primary
        }
    }
    val contentColor = when(variant) {
        PopoverVariant.PRIMARY -> {
            ThemeColors.white
        }
        PopoverVariant.SECONDARY -> {
            ThemeColors.error
        }
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(16.dp)
            .testTag("error-notification"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DrawIconColumn(iconRes = R.drawable._ic_error, color = contentColor)

        HorizontalSpace(Spacing.mediumSpacing)
        DrawContent(title = title, message = message, color = contentColor, onDismiss = onDismiss)

    }
}


@Composable
private fun InfoComponentContent(
    modifier: Modifier = Modifier,
    variant: PopoverVariant = PopoverVariant.PRIMARY,
    title: String? = null,
    message: String? = null,
    onDismiss: (() -> Unit)? = null,
) {
    // PRIMARY uses onSurface content on surfaceContainer. SECONDARY reuses surfaceContainer as the
    // content color on plain surface.
    val backgroundColor = when (variant) {
        PopoverVariant.PRIMARY -> ThemeColors.surfaceContainer
        PopoverVariant.SECONDARY -> ThemeColors.surface
    }
    val contentColor = when (variant) {
        PopoverVariant.PRIMARY -> ThemeColors.onSurface
        PopoverVariant.SECONDARY -> ThemeColors.surfaceContainer
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(start =  12.dp, end = 6.dp, top =  12.dp, bottom =  12.dp)
            .testTag("info-notification"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DrawIconColumn(iconRes = R.drawable._ic_info, color = contentColor)

        HorizontalSpace(Spacing.xLargeSpacing)
        DrawContent(title = title, message = message, color = contentColor, onDismiss = onDismiss)

    }
}


/**
 * A null popoverState starts no timer.
 */
@Composable
fun NotificationComponent(
    popoverState: PopoverState?,
    enter: EnterTransition = expandVertically() + fadeIn(),
    exit: ExitTransition = shrinkVertically() + fadeOut(),
    onDismissRequest: () -> Unit,
) {
    // Auto-dismiss after duration
    LaunchedEffect(popoverState) {
        // Keyed on popoverState, so a new state cancels the pending delay and starts a fresh one.
        // onDismissRequest runs only after the full duration passes without the state changing.
        popoverState?.let {
            delay(popoverState.duration)
            onDismissRequest()
        }
    }

    // The dismiss button appears only when the rendered state carries an onDismiss. Pressing it
    // calls dismissNotification with the popoverState of this composition, not with
    // renderedNotificationState.
    RememberAnimatedVisibility(
        popoverState,
        enter = enter,
        exit = exit,
    ) { renderedNotificationState ->
        NotificationComponentContent(
            type = renderedNotificationState.type,
            variant = renderedNotificationState.variant,
            message = renderedNotificationState.message,
            title = renderedNotificationState.label,
            onDismiss = renderedNotificationState.onDismiss?.let {
                { dismissNotification(state = popoverState, onDismiss = onDismissRequest) }
            },
        )
    }
}

/**
 * Runs the state's own callback first, then the caller's. With a null state, or a state without
 * onDismiss, only the caller's callback runs.
 */
private fun dismissNotification(
    state: PopoverState?,
    onDismiss: () -> Unit
) {
    state?.onDismiss?.invoke()
    onDismiss()
}

@Composable
private fun NotificationComponentContent(
    type: PopoverType,
    variant: PopoverVariant,
    message: String?,
    title: String?,
    onDismiss: (() -> Unit)?
) {
    // Each PopoverType maps to one banner layout, and the same modifier, title and message are
    // passed to each.
    when (type) {
        PopoverType.ERROR -> ErrorAlertComponentContent(
            modifier = Modifier,
            variant = variant,
            title = title,
            message = message,
            onDismiss = onDismiss
        )
        // SUCCESS receives neither the variant nor onDismiss, so success banners never show a
        // dismiss button and always use the same colors.
        PopoverType.SUCCESS -> SuccessComponentContent(
            modifier = Modifier,
            title = title,
            message = message,
        )
        PopoverType.INFO -> InfoComponentContent(
            modifier = Modifier,
            variant = variant,
            title = title,
            message = message,
            onDismiss = onDismiss,
        )
        // DEFAULT always renders with PRIMARY, whatever variant the state holds.
        PopoverType.DEFAULT -> DefaultComponentContent(
            modifier = Modifier,
            variant = PopoverVariant.PRIMARY,
            title = title,
            message = message,
            onDismiss = onDismiss
        )
    }
}
