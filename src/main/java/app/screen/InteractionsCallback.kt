/*
 * A single callback, fired after the basket is created.
 */
package app.screen

/**
 * Told once the shop's basket exists, so the shop's interactions can be loaded.
 */
interface InteractionsCallback {
    fun onInteractionsReady()
}
