/*
 * NectarInfoPresenterImpl calls setBarsVisible(true) on start and openPlayStore on the primary
 * click.
 */
package nectarinfo

/**
 * The how-to-get-a-card screen, as its presenter drives it.
 */
interface NectarInfoView {
    fun setBarsVisible(isVisible: Boolean)

    /** Opens the loyalty app's store page. */
    fun openPlayStore()
}
