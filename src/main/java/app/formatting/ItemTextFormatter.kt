/*
 * Trims the text, then keeps at most its first 100 characters, so surrounding spaces never use up
 * the limit.
 */
package app.formatting

/**
 * Text sent as an analytics parameter value: trimmed and cut to the 100 characters that
 * Firebase Analytics keeps of a parameter value.
 */
object ItemTextFormatter {
    private const val MAX_PARAM_LENGTH = 100

    fun format(text: String): String = text.trim().take(MAX_PARAM_LENGTH)
}
