package app.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun NudgeOverlayContainer(
    title: String,
    message: String?,
    icon: NudgeIcon,
    colourVariant: ColourVariant,
    tabPointer: TabPointer,
    showScrim : Boolean = false,
    dismissOnTap : Boolean = true,
    onDismiss: () -> Unit
) {
    // This backdrop and its empty click handler are always applied, so taps over the overlay never
    // reach content beneath it. showScrim and dismissOnTap change nothing here.
    val bgColour = Modifier
        .fillMaxSize()
        .background(Color.Black.copy(alpha = 0.75f))
        // Swallows taps on the scrim without any visual indication
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            enabled = true,
            onClick = {  },
        )
    // The popover is placed inside the full backdrop using the given alignment.
    Box(
        bgColour,
        Alignment.BottomCenter
    ) {
        NudgePopover(
            title = title,
            icon = icon,
            colourVariant = colourVariant,
            description = message,
            onDismiss = onDismiss,
            identity = tabPointer,
        )
    }
}
