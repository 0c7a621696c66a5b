package app.mitanex

/**
 * The colleague-check screen (MitaNexRequiredFragment).
 */
interface MitaNexView {
    /** Shows url as a QR code; showTutorial restyles the texts for a first rescan. */
    fun openRescanPage(url: String, showTutorial: Boolean)
}
