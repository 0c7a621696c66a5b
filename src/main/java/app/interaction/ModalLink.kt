package app.interaction

/**
 * Link a modal interaction offers: where it goes and the text it shows.
 */
data class ModalLink(val url: String, val displayText: String)
