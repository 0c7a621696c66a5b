package app.interaction

/**
 * Icon an interaction's popover shows.
 */
enum class BadgeType { YourNectarPrices, Interactivity, Nectar }
