package app.notification

/**
 * Icon a nudge shows.
 */
enum class IconType { Nectar, YourNectarPrices, Interactivity }
