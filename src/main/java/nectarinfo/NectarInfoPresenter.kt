/*
 * attachView comes before start, since the implementation's view calls do nothing without a view.
 */
package nectarinfo

/**
 * The presenter of the how-to-get-a-card screen.
 */
interface NectarInfoPresenter {
    fun attachView(view: NectarInfoView)

    fun start()

    /** Get the loyalty app. */
    fun onPrimaryClick()

    /** Close. */
    fun onSecondaryClick()
}
