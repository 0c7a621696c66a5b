/*
 * One-method contract through which TutorialCardsPresenter closes the tutorial cards screen.
 */
package app.tutorialcards

/**
 * The tutorial cards (TutorialCardsFragment).
 */
interface TutorialCardsView {
    fun dismiss()
}
