/*
 * A one-method callback that receives the TutorialOption chosen in the tutorial dialog.
 */
package app.checkout

import com.alnolia.ssa.domain.state.TutorialOption

/** Told which option the user picked on the tutorial dialog. */
interface TutorialListener {
    fun onTutorialOptionSelected(tutorialOption: TutorialOption)
}
