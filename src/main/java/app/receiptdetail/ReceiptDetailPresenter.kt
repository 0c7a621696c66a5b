/*
 * Loads one receipt on the main thread by user id and shop id. It then either hands the receipt to
 * the view passed in or sends a failure to the shared error manager. The view is not stored; the
 * coroutine captures it, and onDestroy cancels that coroutine so a late result never reaches a
 * closed screen.
 */
package app.receiptdetail

import android.content.Context
import app.api.MobilePayEvent
import app.api.ReceiptsService
import app.base.BaseComponent
import app.result.Result
import com.alnolia.ssa.domain.models.DataError
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Presenter of the receipt detail screen: reads one saved receipt by its shop id and hands it to
 * the screen, which shows its lines, savings and totals.
 */
class ReceiptDetailPresenter(context: Context) : BaseComponent(context) {

    @Inject
    lateinit var receiptsService: ReceiptsService

    private var job: Job? = null

    override fun injectDependencies() {
        appComponent.inject(this)
    }

    /**
     * receiptId widens to Long for the service call, and each call replaces job.
     */
    fun loadReceipt(view: ReceiptDetailView, receiptId: Int) {
        job = CoroutineScope(Dispatchers.Main).launch {
            when (val result = receiptsService.purgeReceipts(userDataProvider.getUserId(), receiptId.toLong())) {
                is Result.Success -> {
                    val receipt = result.value
                    // A success that carries no receipt is reported as NotFound, through the same
                    // handler as a failed call.
                    if (receipt == null) {
                        errorManagerService.handleError(DataError.NotFound())
                    } else {
                        // Logged only when a receipt is actually shown.
                        analyticsService.logEvent(MobilePayEvent.DisplayedMobilePayReceiptDetail)
                        view.showReceipt(receipt)
                    }
                }
                is Result.Failure -> errorManagerService.handleError(result.error)
            }
        }
    }

    fun onBackPressed() {
        navigationService.navigateBack()
    }

    fun onDestroy() {
        job?.cancel()
    }
}
