/*
 * The add-card screen hands its actions here after attachView, and each one leads to a navigation
 * step. isBackButtonVisible decides whether the screen shows back. A refused camera permission is
 * the only answer that leads nowhere.
 */
package nectar

/**
 * The presenter of the add-card screen: the first step of linking a loyalty card, which asks for
 * the camera to scan the card or leads to typing it in.
 */
interface AddNectarPresenter {
    fun attachView(view: AddNectarView)

    /** The camera permission was answered; granted opens the card scanner. */
    fun onPermissionResult(permissionGranted: Boolean)

    /** How to get a card. */
    fun onSecondActionClicked()

    fun isBackButtonVisible(): Boolean

    fun onBackClicked()

    /** Type the card number in. */
    fun onWhiteButtonClicked(showTermsAndConditions: Boolean)

    /** Leaves the add-card flow for now. */
    fun close()
}
