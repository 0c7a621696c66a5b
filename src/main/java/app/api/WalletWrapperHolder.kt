/*
 * A mutable global: a replacement stays set for every later reader in the process.
 */
package app.api

/**
 * The handler that resolves payment tasks; a test may set another.
 */
object WalletWrapperHolder {
    var wallet: GooglePayResultHandler = GooglePayResultHandler()
}
