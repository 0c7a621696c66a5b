package app.interaction

/**
 * Sealed interface representing shop state
 */
sealed interface ShopState {
    /**
     * Shop not yet started
     */
    data object ShopNotStarted : ShopState

    /**
     * Shop started and active
     */
    data class ShopStarted(
        val shopStartTime: Long,
        val basket: List<Ean> = emptyList(),
        val triggeredInteractions: List<TriggeredInteraction> = emptyList()
    ) : ShopState
}
