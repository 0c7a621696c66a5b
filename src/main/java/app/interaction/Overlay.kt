package app.interaction

/**
 * Sealed interface representing active UI overlays
 */
sealed interface Overlay {
    /**
     * Popover overlay
     */
    data class Popover(
        val id: InteractionId,
        val title: String,
        val description: String?,
        val icon: BadgeType,
        val tab: BadgeTab,
        val hasAnimation: Boolean
    ) : Overlay

    /**
     * Modal overlay
     */
    data class Modal(
        val id: InteractionId,
        val title: String,
        val description: String?,
        val imageUri: String?,
        val link: PriceRange?
    ) : Overlay

    /**
     * Badge overlay
     */
    data class Badge(
        val id: InteractionId,
        val tab: BadgeTab
    ) : Overlay
}
