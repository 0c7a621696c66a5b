package app.notification

/**
 * Colour scheme of a notification: PRIMARY on a filled background, SECONDARY inverted.
 */
enum class PopoverVariant { PRIMARY, SECONDARY }
