/*
 * Popover interaction whose icon and tab are raw strings, with priority and DisplayCondition.
 */
package app.interaction

data class PopoverInteraction(
    override val id: String,
    val priority: Int,
    val icon: String,
    val title: String,
    val description: String,
    val tab: String,
    override val displayCondition: DisplayCondition
) : Interaction()
