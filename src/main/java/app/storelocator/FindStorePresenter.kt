/*
 * Loads nearby stores or all stores for the attached view; back and contact-us come from the
 * screen.
 */
package app.storelocator

/**
 * Presenter of the find-a-store list.
 */
interface FindStorePresenter {
    fun attachView(view: FindStoreView)
    fun detachView()
    fun loadNearbyStores()
    fun loadAllStores()
    fun onBackClicked()
    fun onContactUsClicked()
}
