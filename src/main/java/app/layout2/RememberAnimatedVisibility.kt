/*
 * Animates content in and out as a nullable value appears and disappears, passing content the last
 * non-null value seen.
 */
package app.layout2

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// Keeps the last non-null value so the content can still be drawn while the exit animation runs.
@Composable
fun <T> rememberAnimatedVisibility(
    dataState: T?,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandIn(),
    exit: ExitTransition = shrinkOut() + fadeOut(),
    label: String = "RememberAnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.(T) -> Unit,
) {
    val rememberedState = remember { mutableStateOf<T?>(null) }

    // The copy is written after composition and is never cleared back to null.
    LaunchedEffect(dataState) { if (dataState != null) rememberedState.value = dataState }

    // For a first non-null value the copy is still null, so this is false, then true after the
    // effect runs, which starts the enter animation.
    val isVisible = rememberedState.value != null && dataState != null

    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = enter,
        exit = exit,
        label = label
    ) {
        // During the exit animation the current value is null, but the copy still holds the old
        // one.
        rememberedState.value?.let { content(it) }
    }
}
