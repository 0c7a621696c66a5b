/*
 * A tutorial page whose view the base class inflates from its binding, shown under a white status
 * bar.
 */
package app.ui.rescantutorial

import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import app.binding.FragmentRescanTutorialPage1Binding

class RescanTutorialPage1Fragment :
    ViewBindingFragment<FragmentRescanTutorialPage1Binding>(FragmentRescanTutorialPage1Binding::inflate) {

    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.White
}
