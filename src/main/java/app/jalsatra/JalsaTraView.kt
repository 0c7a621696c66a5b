/*
 * The two things the store-closed screen shows: the store's name and its closed state.
 */
package app.jalsatra

/**
 * View of the store-closed screen.
 */
interface JalsaTraView {
    fun showStoreName(name: String)
    fun showStoreClosed()
}
