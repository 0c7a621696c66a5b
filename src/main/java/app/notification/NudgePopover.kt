/*
 * Draws a dismissible nudge card with a small triangular pointer hanging below its bottom edge,
 * and can animate the card in and out. NudgePopover picks between a plain or animated wrapper
 * around NudgePopoverContent, which lays out the card, measures itself and draws the pointer. When
 * a TabPointer is given, calculateTriangleOffset places the pointer under that anchor's slice of
 * the screen width, using the measured card width that NudgePopoverContent stores in state. The
 * first composition has a zero width, so the pointer settles only after measurement triggers a
 * recomposition. Icons resolve to drawable painters through the resolvePainter extension.
 */
package app.notification

import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.notification.RememberAnimatedVisibility
import app.theme.PopoverDimens
import app.ui.theme.AppTheme
import com.alnolia.ssa.R

/**
 * Nudge popover. When [animated] is set, the popover slides in while [visible] is true
 * and slides out when it turns false.
 */
@Composable
fun NudgePopover(
    title: String,
    icon: NudgeIcon,
    colourVariant: ColourVariant,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    description: String? = null,
    identity: TabPointer? = null,
    showIcon: Boolean = true,
    animated: Boolean = false,
    visible: Boolean = true,
    nudgeTag: String = "popover-nudge",
) {
    // The caller's modifier is applied only once: to the content when static, or to the animated
    // wrapper when animated, where the content gets a bare Modifier instead.
    val content: @Composable () -> Unit = {
        NudgePopoverContent(
            title = title,
            icon = icon,
            colourVariant = colourVariant,
            onDismiss = onDismiss,
            modifier = if (animated) Modifier else modifier,
            description = description,
            identity = identity,
            showIcon = showIcon,
            nudgeTag = nudgeTag,
        )
    }

    if (animated) {
        // The first argument is null while hidden and the title otherwise. Entry starts the card
        // its own height plus 50px below its place, with an underdamped, low-stiffness spring for
        // a slow entry with a slight overshoot. Exit moves it down by its own height over 750ms.
        RememberAnimatedVisibility(
            if (!visible) null else title,
            modifier,
            slideInVertically(spring(dampingRatio = 0.75f, stiffness = 50f)) { it + 50 },
            slideOutVertically(tween(durationMillis = 750)) { it },
        ) {
            content()
        }
    } else {
        content()
    }
}

@Composable
fun NudgePopoverContent(
    title: String,
    icon: NudgeIcon,
    colourVariant: ColourVariant,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    description: String? = null,
    identity: TabPointer? = null,
    showIcon: Boolean = true,
    nudgeTag: String = "popover-nudge",
) {
    // The density is captured here because calculateTriangleOffset converts between pixels and Dp
    // and needs it outside a DrawScope.
    val density = LocalDensity.current
    // This holds the card width in pixels, measured after padding. It starts at zero, and the
    // callback below updates it and recomposes the card.
    var contentSize by remember { mutableStateOf(IntSize(0, 0)) }

    val triangleHeight = PopoverDimens.arrowHeight
    val triangleWidth = PopoverDimens.arrowWidth
    val cornerRadius = PopoverDimens.cornerRadius
    val tipRadius = 1.dp
    // Without an anchor, the pointer falls back to the fixed PopoverDimens.arrowOffset in the
    // Canvas.
    val triangleOffset = if (identity == null) {
        null
    } else {
        calculateTriangleOffset(density, identity, triangleWidth, contentSize.width)
    }

    Box(
        modifier = modifier
            .padding(
                start = PopoverDimens.edgePadding,
                end = PopoverDimens.edgePadding,
                bottom = PopoverDimens.edgePadding,
            )
            .wrapContentHeight()
            .onGloballyPositioned { contentSize = it.size }
            .testTag(nudgeTag),
    ) {
        // This background layer matches the parent's measured size, so it never drives the card's
        // height. The shadow is not clipped, so it can spread past the rounded corners.
        Box(
            Modifier
                .matchParentSize()
                .shadow(elevation = 6.dp, shape = RoundedCornerShape(cornerRadius), clip = false)
                .background(colourVariant.containerColour, RoundedCornerShape(cornerRadius)),
        )

        // Triangle hanging below the bottom edge, with a rounded tip.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .matchParentSize(),
        ) {
            val path = Path()
            // startX is the pointer's left edge, and startY is the card's bottom, so the whole
            // path lies below the Canvas bounds. At density 1 with startX 20, width 16, height 8,
            // tip 1 and bottom 100, the path runs from (20,100) to (27,107.5), curves through
            // control (28,108) to (29,107.5), then goes to (36,100).
            val startX = (triangleOffset ?: PopoverDimens.arrowOffset).toPx()
            val startY = size.height
            val widthPx = triangleWidth.toPx()
            val heightPx = triangleHeight.toPx()
            val tipPx = tipRadius.toPx()

            path.moveTo(startX, startY)
            val centerX = widthPx / 2f + startX
            val tipY = heightPx + startY
            // Stopping the straight sides half a tip radius above the apex leaves room for the
            // Bezier curve to round the point.
            val curveStartY = tipY - 0.5f * tipPx
            path.lineTo(centerX - tipPx, curveStartY)
            path.quadraticBezierTo(centerX, tipY, tipPx + centerX, curveStartY)
            path.lineTo(startX + widthPx, startY)
            path.close()

            drawPath(path, colourVariant.containerColour)
        }

        // The row is laid out in order: an optional icon, a text column that takes the remaining
        // width, and the dismiss button.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = PopoverDimens.innerPadding, vertical = PopoverDimens.innerPadding),
            horizontalArrangement = Arrangement.spacedBy(PopoverDimens.innerPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (showIcon) {
                NudgeIconContent(
                    icon = icon,
                    modifier = Modifier.align(Alignment.Top),
                    nudgeTag = nudgeTag,
                )
            }

            Column(
                modifier = Modifier.weight(1f),
            ) {
                // Bottom padding of cornerRadius separates the title from the description even
                // when no description follows.
                val titleStyle = AppTheme.typography.label1.copy(color = colourVariant.contentColour)
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = PopoverDimens.cornerRadius)
                        .testTag("${nudgeTag}_popover-nudge_title"),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = titleStyle,
                )
                // Blank descriptions are treated like null, so no empty second line is reserved.
                if (description != null && description.isNotBlank()) {
                    val descriptionStyle = AppTheme.typography.body1.copy(color = colourVariant.contentColour)
                    Text(
                        text = description,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("${nudgeTag}_popover-nudge_description"),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = descriptionStyle,
                    )
                }
            }

            // Tapping only calls onDismiss. Hiding the card is left to the caller, for example by
            // setting visible to false when animated.
            ButtonImage(
                onClick = onDismiss,
                icon = R.drawable.ic_nudge,
                contentDescription = "Close",
                modifier = Modifier
                    .size(PopoverDimens.arrowWidth)
                    .align(Alignment.Top)
                    .testTag("${nudgeTag}_popover-nudge_dismiss"),
                tint = colourVariant.contentColour,
            )
        }
    }
}

@Composable
private fun NudgeIconContent(
    icon: NudgeIcon,
    modifier: Modifier = Modifier,
    nudgeTag: String,
) {
    // Interactivity icons draw at their own size. Every other type is drawn inside a fixed 48dp
    // box with a 4dp inset.
    when (icon.type) {
        IconType.Interactivity -> {
            Image(
                painter = icon.resolvePainter(),
                contentDescription = "Nudge Icon",
                modifier = modifier
                    .size(icon.size)
                    .testTag("${nudgeTag}_popover-nudge_icon"),
            )
        }
        else -> {
            Box(
                modifier = modifier.size(48.dp),
            ) {
                Image(
                    painter = icon.resolvePainter(),
                    contentDescription = "Nudge Icon",
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(4.dp)
                        .testTag("${nudgeTag}_popover-nudge_icon"),
                )
            }
        }
    }
}

/**
 * The icon argument is a drawable resource id loaded as a vector. The default Color.Unspecified
 * tint leaves the drawable's own colours untouched.
 */
@Composable
fun ButtonImage(
    onClick: () -> Unit,
    icon: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(id = icon),
            contentDescription = contentDescription,
            tint = tint,
        )
    }
}

// Each anchor owns an equal slice of the screen width; the triangle is centred under its slice
// and kept inside the popover's width.
@Composable
private fun calculateTriangleOffset(
    density: Density,
    identity: TabPointer,
    triangleWidth: Dp,
    contentWidth: Int,
): Dp {
    // Screen width comes from the current configuration in dp, converted to pixels so it matches
    // contentWidth.
    val screenWidthPx = with(density) { LocalConfiguration.current.screenWidthDp.dp.toPx() }
    val triangleWidthPx = with(density) { triangleWidth.toPx() }
    val edgePaddingPx = with(density) { 16.dp.toPx() }
    // Each anchor owns an equal slice of the screen, so identity.position.ordinal is expected to
    // lie in 0 until identity.totalTabs.
    val segmentWidth = screenWidthPx / identity.totalTabs
    val segmentStart = identity.position.ordinal * segmentWidth
    // Before measurement, contentWidth is 0, so maxOffset is negative. The offset then stays at 0
    // until the card's real width arrives, after which the clamp keeps the triangle fully under
    // the card.
    val maxOffset = contentWidth - triangleWidthPx
    val offsetPx = if (maxOffset > 0f) {
        (segmentStart + segmentWidth / 2f - edgePaddingPx - triangleWidthPx / 2f).coerceIn(0f, maxOffset)
    } else {
        0f
    }
    // The pixel offset is converted back to Dp because the Canvas converts it again with toPx.
    return with(density) { offsetPx.toDp() }
}

/**
 * The when has no else branch, so adding an IconType fails to compile until a painter is
 * mapped here.
 */
@Composable
fun NudgeIcon.resolvePainter(): Painter = when (type) {
    IconType.Interactivity -> painterResource(R.drawable.ic_nudge_interactivity)
    IconType.Nectar -> painterResource(R.drawable.ic_nudge_nectar)
    IconType.YourNectarPrices -> painterResource(R.drawable.ic_nudge_your_nectar_prices)
}
