/*
 * initialize hands over the view together with the store's id, name and launch flag.
 */
package app.jalsatra

/**
 * Presenter of the store-closed screen.
 */
interface JalsaTraPresenter {
    fun initialize(view: JalsaTraView, storeId: String, storeName: String, storeLaunched: Boolean)
    fun retry()
    fun dismiss()
}
