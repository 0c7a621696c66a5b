/*
 * Shared lambda that ignores its context and always returns false.
 */
package ui.accessibility

internal val AlwaysFalse: () -> Boolean = { false }
