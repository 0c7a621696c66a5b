/*
 * Animation listener that ties a fragment's enter or exit animation to TransitionFragment
 * transition calls. For an enter animation, start and end go to the fragment itself, and any
 * pendingAction runs once before endTransition. For an exit animation, the host fragment receives
 * them, after prepareTransition, unless the host is being removed.
 */
package app.base

import android.view.animation.Animation

class TransitionAnimationListener internal constructor(
    private val isEntering: Boolean,
    private val fragment: TransitionFragment
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        if (isEntering) {
            fragment.startTransition(fragment.transitionState)
        } else if (!fragment.hostFragment.isRemoving) {
            fragment.prepareTransition()
            fragment.hostFragment.startTransition(fragment.transitionState)
        }
    }

    override fun onAnimationEnd(animation: Animation) {
        if (isEntering) {
            if (fragment.pendingAction != null) {
                fragment.pendingAction!!.invoke()
                fragment.pendingAction = null
            }
            fragment.endTransition(fragment.transitionState)
        } else if (!fragment.hostFragment.isRemoving) {
            fragment.hostFragment.endTransition(fragment.transitionState)
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
