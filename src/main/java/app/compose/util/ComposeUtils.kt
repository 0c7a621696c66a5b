/*
 * Compose helpers that leave fixed-width or fixed-height empty gaps and make content scroll
 * vertically.
 */
package app.compose.util

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun HorizontalSpace(width: Dp) {
    Spacer(Modifier.width(width))
}

@Composable
fun VerticalSpace(height: Dp) {
    Spacer(Modifier.height(height))
}

/**
 * This must be called inside composition, because rememberScrollState keeps the scroll position
 * across recompositions at this call site.
 */
@Composable
fun Modifier.scrollable(): Modifier = verticalScroll(rememberScrollState())
