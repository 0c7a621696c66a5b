package app.interaction

/**
 * Item representing an interaction that has been triggered,
 * together with the time it was triggered
 */
data class TriggeredInteraction(
    val id: InteractionId,
    val triggeredAt: Long
)
