/*
 * Bundles a popover's type, variant, display duration, optional text and optional dismiss
 * callback.
 */
package app.notification

import kotlin.time.Duration

data class NotificationComponentData(
    val type: PopoverType,
    val variant: PopoverVariant,
    val duration: Duration,
    val label: String?,
    val message: String?,
    val onDismiss: (() -> Unit)?
)
