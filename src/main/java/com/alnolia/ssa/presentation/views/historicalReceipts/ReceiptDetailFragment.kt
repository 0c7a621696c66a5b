/*
 * Shows one stored receipt. A presenter built from the navigation argument receiptId drives the
 * screen, and showReceipt, the view callback, fills the date and store name and hands the product
 * list and remaining fields to an injected ReceiptRenderer.
 */
package com.alnolia.ssa.presentation.views.historicalReceipts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.layout.ViewIds
import com.alnolia.ssa.R
import com.alnolia.ssa.domain.models.Receipt
import com.alnolia.ssa.presentation.views.base.BasePresenterFragment
import com.alnolia.ssa.presentation.views.base.ToolbarTheme
import com.alnolia.ssa.presentation.views.components.ComponentSecondaryAppBar
import com.alnolia.ssa.presentation.views.receipt.ReceiptProductsAdapter
import javax.inject.Inject
import org.threeten.bp.LocalDate

class ReceiptDetailFragment : BasePresenterFragment<ReceiptDetailView, ReceiptDetailPresenterApi>(), ReceiptDetailView {

    private val args: ReceiptDetailArgs by navArgs()
    @Inject lateinit var receiptUtils: ReceiptRenderer

    /**
     * Injects this fragment, which fills receiptUtils, and the presenter instance, cast to
     * ReceiptDetailPresenter; a null detail component skips both.
     */
    override fun injectPresenter() {
        getDetailComponent()?.injectView(this)
        getDetailComponent()?.injectPresenter(presenterInstance as ReceiptDetailPresenter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ComponentSecondaryAppBar>(ViewIds.receiptAppBar).setOnBackClickListener {
            presenterApi.onBackClicked()
        }
        // The list starts with an empty adapter; showReceipt later passes this same RecyclerView
        // to the renderer.
        val newAdapter = ReceiptProductsAdapter()
        val linearLayoutManager = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(ViewIds.productsRecyclerList).adapter = newAdapter
        view.findViewById<RecyclerView>(ViewIds.productsRecyclerList).layoutManager = linearLayoutManager
    }

    override fun getThemeMode() = ToolbarTheme.White
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_historical_receipt_detail, container, false)
    }

    override fun showReceipt(receipt: Receipt) {
        // view!! throws when the fragment has no view, so this must run between onCreateView and
        // onDestroyView.
        val dateTitle = view!!.findViewById<TextView>(ViewIds.dateTitle)
        // The date description is computed against the device's current date each time a receipt
        // is shown.
        val today = LocalDate.now()
        dateTitle.text = receipt.getDateOfShopDescription(today)
        val storeNameTitleValue = view!!.findViewById<TextView>(ViewIds.storeNameTitleValue)
        storeNameTitleValue.text = receipt.storeName

        // Rendering is skipped while the fragment has no context; the view lookups use ?., so a
        // missing view passes nulls to render.
        context?.let {
            receiptUtils.render(
                receipt,
                it,
                view?.findViewById(R.id.productsRecyclerList),
                view?.findViewById(ViewIds.dateTimeValue),
                view?.findViewById(ViewIds.itemsCountValue),
                view?.findViewById(ViewIds.paymentValue),
                view?.findViewById(ViewIds.totalValue),
                view?.findViewById(ViewIds.barcodeImage),
                view?.findViewById(ViewIds.barcodeNumber),
                view?.findViewById(ViewIds.storeAddressValue)
            )
        }
    }

    /**
     * Context is read at call time, so the message is null while the fragment is detached.
     */
    override fun getLoadingMessage() = context?.getString(R.string.receipts_detail_loading_message)

    /**
     * navArgs throws if the fragment was opened without arguments, so the presenter can only be
     * created when a receiptId was passed.
     */
    override fun createPresenter(): ReceiptDetailPresenterApi = ReceiptDetailPresenter(args.receiptId)
}
