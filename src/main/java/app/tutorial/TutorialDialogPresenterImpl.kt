/*
 * Both buttons run select with their own option, so they differ only in the value sent.
 */
package app.tutorial

import android.content.Context
import com.alnolia.ssa.domain.state.TutorialOption

/**
 * Either answer settles the offer (the tutorial is no longer pending), tells the screen waiting for
 * it through the checkout state, and closes the dialog.
 */
class TutorialDialogPresenterImpl(context: Context) : TutorialDialogPresenter(context) {

    private var view: TutorialDialogView? = null

    override fun injectDependencies() = appComponent.inject(this)

    override fun attachView(view: TutorialDialogView) {
        this.view = view
    }

    override fun onPrimaryClicked() = select(TutorialOption.OptIn)

    override fun onSecondaryClicked() = select(TutorialOption.OptOut)

    private fun select(option: TutorialOption) {
        // Cleared before notifying, so anything reacting to the option already sees the tutorial
        // as no longer pending.
        userDataProvider.setTutorialDisplayed(false)
        shoppingState.notifyTutorialOptionSelected(option)
        // Dismissed last; with no view attached, the choice is still recorded and reported.
        view?.dismiss()
    }
}
