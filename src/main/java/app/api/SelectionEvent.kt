/*
 * Sealed set telling whether a selection changed or stayed default.
 */
package app.api

sealed class SelectionEvent {
    data object Changed : SelectionEvent()
    data object Default : SelectionEvent()
}
