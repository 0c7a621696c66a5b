package app.view

/**
 * Contains a collection of [ViewDetachListener]s that need to be notified when a view is detached
 * from the window.
 */
class ViewListenerRegistry {

    /**
     * Kept in order of adding. Duplicates are kept, and each copy is notified. A listener that
     * removes itself during notification does not disturb the later ones, because the walk runs by
     * falling index.
     */
    private val listeners = ArrayList<ViewDetachListener>()

    /**
     * Stores a new [ViewDetachListener] inside the [ViewListenerRegistry].
     */
    fun addListener(listener: ViewDetachListener) {
        listeners.add(listener)
    }

    /**
     * Calls `onViewDetached` on each stored [ViewDetachListener], last added first.
     */
    fun notifyListeners() =
        (listeners.size - 1 downTo 0).forEach { index ->
            listeners[index].onViewDetached()
        }

    /**
     * Removes the [ViewDetachListener] from the [ViewListenerRegistry].
     */
    fun removeListener(listener: ViewDetachListener) {
        // Removes only the first equal entry, so a listener added twice stays once.
        listeners.remove(listener)
    }
}
