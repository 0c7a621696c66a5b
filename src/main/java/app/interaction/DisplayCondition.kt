/*
 * Sealed root of display conditions, matched exhaustively when interactions become rules.
 */
package app.interaction

sealed class DisplayCondition
