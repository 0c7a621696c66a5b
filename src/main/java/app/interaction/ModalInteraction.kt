/*
 * Modal interaction: priority, title, description, optional image URI and link, plus a
 * DisplayCondition.
 */
package app.interaction

data class ModalInteraction(
    override val id: String,
    val priority: Int,
    val title: String,
    val description: String,
    val imageUri: String?,
    val link: ModalLink?,
    override val displayCondition: DisplayCondition
) : Interaction()
