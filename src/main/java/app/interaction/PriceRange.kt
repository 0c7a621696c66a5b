package app.interaction

/**
 * The link a modal overlay shows, taken from the interaction's ModalLink.
 */
data class PriceRange(val url: String, val displayText: String)
