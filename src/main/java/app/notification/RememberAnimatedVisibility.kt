/*
 * Animates content in when a nullable value becomes non-null and out when it becomes null. It
 * keeps the last non-null value so the exit animation can still draw it.
 */
package app.notification

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

@Composable
fun <T> RememberAnimatedVisibility(
    value: T?,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandIn(),
    exit: ExitTransition = shrinkOut() + fadeOut(),
    label: String = "RememberAnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.(T) -> Unit
) {
    // Keeps the last non-null value so the content can still be drawn while it animates out
    var internal by remember { mutableStateOf<T?>(null) }
    // The effect runs after composition, so a newly non-null value is stored one pass later and
    // only then turns visibility on. Null is never stored.
    LaunchedEffect(value) { if (value != null) internal = value }
    // This is visible only while both are non-null. Example: value goes from A to null, visible
    // becomes false at once, and content(A) animates out.
    AnimatedVisibility(
        visible = (internal != null && value != null),
        modifier = modifier,
        enter = enter,
        exit = exit,
        label = label
    ) { internal?.let { content(it) } }
}
