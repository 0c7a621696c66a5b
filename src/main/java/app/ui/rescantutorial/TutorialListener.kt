/*
 * A single-method callback, so a listener needs only onDismiss.
 */
package app.ui.rescantutorial

/**
 * The rescan tutorial's presenter (RescanTutorialFragment2): its button closes the tutorial.
 */
interface TutorialListener {
    fun onDismiss()
}
