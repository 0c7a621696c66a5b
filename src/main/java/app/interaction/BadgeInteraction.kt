/*
 * Holds a badge interaction's id, priority, tab name and display condition.
 */
package app.interaction

data class BadgeInteraction(

    override val id: String,
    val priority: Int,
    val tab: String,
    override val displayCondition: DisplayCondition
) : Interaction()
