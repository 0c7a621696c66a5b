/*
 * A fun interface, so callers may pass a lambda; ViewTagIds holds ids from the R class, read when
 * the object is first used.
 */
package app.view

import com.alnolia.ssa.R

/**
 * Told when the view it is registered on leaves its pooling container (ViewListenersKt).
 */
fun interface ViewDetachListener {
    fun onViewDetached()
}

/**
 * The view tags ViewListenersKt keeps a view's registry and flag under.
 */
internal object ViewTagIds {
    val LISTENER_REGISTRY = R.id.pooling_container_listener_holder_tag
    val FLAG = R.id.is_pooling_container_tag
}
