/*
 * Injects its dependencies through appComponent and, once the tutorial is dismissed, navigates
 * back through navigationService.
 */
package app.ui.rescantutorial

import android.content.Context
import app.base.BaseComponent

class RescanTutorialFragment2(context: Context) :
    BaseComponent(context),
    TutorialListener {

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    override fun onDismiss() {
        navigationService.navigateBack()
    }
}
