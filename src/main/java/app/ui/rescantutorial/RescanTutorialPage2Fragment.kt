/*
 * The second tutorial page, whose view the base class inflates from its binding, under a white
 * status bar.
 */
package app.ui.rescantutorial

import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import app.binding.FragmentRescanTutorialPage2Binding

class RescanTutorialPage2Fragment :
    ViewBindingFragment<FragmentRescanTutorialPage2Binding>(FragmentRescanTutorialPage2Binding::inflate) {

    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.White
}
