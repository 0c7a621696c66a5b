/*
 * Implemented by ScanToDeletePresenterImpl, which only keeps the attached view.
 */
package app.scantodelete

/**
 * Presenter of the scan-to-delete dialog.
 */
interface ScanToDeletePresenter {
    fun attachView(view: ScanToDeleteView)
}
