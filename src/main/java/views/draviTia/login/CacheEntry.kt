/*
 * A when over CacheEntry must cover all four pages.
 */
package views.draviTia.login

/**
 * The page the migration log-in screen shows.
 */
enum class CacheEntry {
    Login,
    ForgotPassword,
    CreateNewPassword,
    Confirmation
}
