package app.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.descendants

/**
 * Both keys are view tags, so each view holds its own registry and flag, and they go away with the
 * view.
 */
private val registryTagKey = ViewTagIds.LISTENER_REGISTRY
private val flagTagKey = ViewTagIds.FLAG

/**
 * Registers a [ViewDetachListener] on the view.
 */
fun View.addListener(listener: ViewDetachListener) = getOrCreateRegistry().addListener(listener)

/**
 * Notifies the listeners of the view and of all its descendants.
 */
fun View.notifyViewDetached() {
    // allViews covers the view itself and every descendant, and gives an empty registry to any
    // view that had none.
    allViews.forEach { view -> view.getOrCreateRegistry().notifyListeners() }
}

/**
 * Notifies the listeners of all descendants of the view group.
 */
fun ViewGroup.notifyGroupDetached() {
    // Unlike notifyViewDetached, descendants leaves out the group itself, so the group's own
    // listeners are not called.
    descendants.forEach { view ->
        view.getOrCreateRegistry().notifyListeners()
    }
}

/**
 * Gets or creates a [ViewListenerRegistry] for the view.
 */
private fun View.getOrCreateRegistry(): ViewListenerRegistry =
    getTag(registryTagKey) as ViewListenerRegistry?
        ?: ViewListenerRegistry().also { setTag(registryTagKey, it) }

/**
 * Returns whether the view has been flagged.
 */
fun View.isFlagged() = getTag(flagTagKey) as? Boolean ?: false

/**
 * Returns a flag indicating whether any of the view's ancestors have been flagged.
 */
fun View.hasFlaggedAncestor() =
    ancestors.any { it is View && it.isFlagged() }

/**
 * Unregisters a [ViewDetachListener] from the view.
 */
fun View.removeListener(listener: ViewDetachListener) = getOrCreateRegistry().removeListener(listener)

/**
 * Sets whether the view is flagged.
 */
fun View.setFlagged(value: Boolean) {
    // isFlagged reads any tag that is not a Boolean as false.
    setTag(flagTagKey, value)
}
