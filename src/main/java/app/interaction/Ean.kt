/*
 * Value class wrapping an EAN string; toString prints EAN(value=…).
 */
package app.interaction

@JvmInline
value class Ean(val value: String) {
    override fun toString(): String = "EAN(value=$value)"
}
