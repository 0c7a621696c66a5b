package app.shoppinglist

/** The shopping list screen, as its presenter drives it. */
interface ShoppingListView {
    fun showProgress()
    fun hideProgress()
    fun setListVisible(isVisible: Boolean)
    fun setEmptyVisible(isVisible: Boolean)
    fun clearSearch()
    fun hideSearchLoading()
    fun clearSearchFocus()
    fun setScanToAdd(isVisible: Boolean)
    fun getAdapterView(): ShoppingListAdapterView
}
