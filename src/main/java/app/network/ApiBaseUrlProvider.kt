/*
 * A single call answers the base URL that requests are built against.
 */
package app.network

/** Supplies the back end's base URL. */
interface ApiBaseUrlProvider {
    fun get(): String
}
