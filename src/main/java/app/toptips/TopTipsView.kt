/*
 * The presenter's only call on it closes the screen.
 */
package app.toptips

/**
 * The top tips screen (TopTipsFragment).
 */
interface TopTipsView {
    fun onBackPressed()
}
