/*
 * Sends the tutorial cards' analytics and relays the Scan action. The view reference starts null
 * and is set only by attachView, which also logs the Displayed event on every attach. Until a view
 * is attached, onScanClicked closes nothing but still notifies the checkout state.
 */
package app.tutorialcards

import android.content.Context
import app.api.OnboardingEvent2
import app.base.BaseComponent
import app.checkout.CheckoutPaymentState
import javax.inject.Inject

/**
 * The tutorial cards: each card shown is tracked, and the last card's Scan button closes the
 * tutorial and tells the basket to start scanning (through the checkout state).
 */
class TutorialCardsPresenter(context: Context) : BaseComponent(context) {

    /**
     * lateinit: reading it before injection has set it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var shoppingState: CheckoutPaymentState

    private var view: TutorialCardsView? = null

    override fun injectDependencies() = appComponent.inject(this)

    fun attachView(view: TutorialCardsView) {
        this.view = view
        analyticsService.onFirebaseTutorial(OnboardingEvent2.Displayed)
    }

    /**
     * Pages outside 0 to 2 log nothing.
     */
    fun onPageSelected(page: Int) {
        when (page) {
            0 -> analyticsService.onFirebaseTutorial(OnboardingEvent2.DisplayedSlide1)
            1 -> analyticsService.onFirebaseTutorial(OnboardingEvent2.DisplayedSlide2)
            2 -> analyticsService.onFirebaseTutorial(OnboardingEvent2.DisplayedSlide3)
        }
    }

    fun onScanClicked() {
        view?.dismiss()
        shoppingState.notifyScanItemTutorial()
    }
}
