/*
 * Links an interaction id to its overlay and the triggers that show it.
 */
package app.interaction

data class InteractionRule(
    val id: InteractionId,
    val type: Overlay,
    val displayConditions: List<TriggerTypeAction>,
)
