/*
 * Progress, list and empty-state visibility, clearing the add field and the keyboard, scrolling,
 * and setupContent, which returns the adapter the presenter then updates.
 */
package app.shoppinglist

/** The shopping list screen, as its presenter drives it. */
interface ShoppingListView {
    fun setProgressVisible(isVisible: Boolean)
    fun setListVisible(isVisible: Boolean)
    fun showEmptyView()
    fun hideEmptyView()
    fun clearAddField()
    fun hideKeyboard()
    fun scrollToTop()

    /** The scan-to-add banner. */
    fun setBannerVisible(isVisible: Boolean)

    /** Builds the list's adapter and hands it over. */
    fun setupContent(): ShoppingListAdapterView
}
