/*
 * Value class wrapping an interaction id; toString prints InteractionId(id=…).
 */
package app.interaction

@JvmInline
value class InteractionId(val id: String) {
    override fun toString(): String {
        return "InteractionId(id=$id)"
    }
}
