/*
 * Sealed set of nudge interactions for exhaustive when matching.
 */
package app.api

sealed class NudgeEvent {
    data object NudgeShown : NudgeEvent()
    data object NudgeDismissed : NudgeEvent()
    data object BadgeTapped : NudgeEvent()
}
