package app.interaction

/**
 * Tab of the bottom navigation an interaction points at.
 */
enum class BadgeTab { Nectar, Basket, List }
