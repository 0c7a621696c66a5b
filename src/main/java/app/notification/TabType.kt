package app.notification

/**
 * Bottom-navigation tab a nudge points at.
 */
enum class TabType { Nectar, Basket, List }
