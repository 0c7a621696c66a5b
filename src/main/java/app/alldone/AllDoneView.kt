/*
 * Callbacks the all-done screen implements so that AllDonePresenter and its end-of-shop callbacks
 * can drive it.
 */
package app.alldone

/**
 * The all-done screen (AllDoneFragment).
 */
interface AllDoneView {
    fun playConfetti()
    fun showLoading()
    fun onRetry()
}
