/*
 * Sealed set of flow lifecycle events for exhaustive when matching.
 */
package app.api

sealed class FlowEvent {
    data object Started : FlowEvent()
    data object Completed : FlowEvent()
}
