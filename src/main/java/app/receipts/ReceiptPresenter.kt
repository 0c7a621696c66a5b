/*
 * Loads the current user's receipts when a view attaches, then shows either an empty state or a
 * list of shop summaries. An analytics event is logged only when receipts exist. Clicks and back
 * presses go straight to navigation. The load runs in a coroutine job that onDestroy cancels, so a
 * pending result is dropped once the presenter is destroyed.
 */
package app.receipts

import android.content.Context
import app.api.AnalyticsService
import app.api.MobilePayEvent
import app.api.ReceiptsService
import app.base.BaseComponent
import app.result.Result
import com.alnolia.ssa.presentation.views.historicalReceipts.ReceiptSummary
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ReceiptPresenter(context: Context) : BaseComponent(context), ReceiptsContract {
    @Inject lateinit var receiptsService: ReceiptsService
    @Inject lateinit var firebaseAnalyticsService: AnalyticsService
    lateinit var view: ReceiptsView
    private var job: Job? = null

    override fun onReceiptClicked(receiptId: Long) {
        navigationService.showReceiptDetail(receiptId.toInt())
    }

    override fun attachView(view: ReceiptsView) {
        this.view = view

        val userId = userDataProvider.getUserId()

        // Launched on the main dispatcher so the view calls inside run on the UI thread; the job
        // is kept so onDestroy can cancel a pending load.
        job = CoroutineScope(Dispatchers.Main).launch {
            when (val response = receiptsService.loadReceipts(userId)) {
                is Result.Success -> {
                    activityBus.hideLoading()
                    // An empty successful list shows the same empty state as a failure, but logs
                    // no analytics event and handles no error.
                    if (response.value.isEmpty()) {
                        view.showEmptyReceipts()
                    } else {
                        firebaseAnalyticsService.logEvent(MobilePayEvent.DisplayedMobilePayTransactionHistory)
                        view.showReceipts(response.value.map { ReceiptSummary.Shop(it.shopId, it.timestamp, it.storeName, it.totalPaid) })
                    }
                }
                is Result.Failure -> {
                    view.showEmptyReceipts()
                    errorManagerService.handleError(response.error)
                }
            }
        }
    }

    override fun onBackClicked() {
        navigationService.navigateBack()
    }

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    override fun onDestroy() {
        job?.cancel()
    }
}
