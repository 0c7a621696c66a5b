/*
 * The presenter asks whether the shop introduction has already been seen.
 */
package app.startup

interface StartupView {
    fun isShopIntroductionSeen(): Boolean
}
