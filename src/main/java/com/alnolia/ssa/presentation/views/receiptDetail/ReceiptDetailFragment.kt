/*
 * Shows the detail screen for one receipt, whose id comes from the navigation arguments.
 * onViewCreated hands the fragment to the injected presenter as its ReceiptDetailView along with
 * that id, wires back navigation to the presenter and gives the list an empty products adapter.
 * showReceipt is the view callback that fills the bound text views itself and passes the rest of
 * the receipt to the injected ReceiptViewBinder. Both injected fields are lateinit, so inject()
 * must run before onViewCreated touches them.
 */
package com.alnolia.ssa.presentation.views.receiptDetail

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import app.receipts.ReceiptViewBinder
import com.alnolia.ssa.R
import com.alnolia.ssa.databinding.FragmentHistoricalReceiptDetailBinding
import com.alnolia.ssa.domain.database.Receipt
import javax.inject.Inject
import app.products.ReceiptProductsAdapter
import app.receiptdetail.ReceiptDetailPresenter
import app.receiptdetail.ReceiptDetailView
import app.receiptdetail.ReceiptDetailViewModel
import org.threeten.bp.LocalDate

class ReceiptDetailFragment : ViewBindingFragment<FragmentHistoricalReceiptDetailBinding>(
    bindingInflater = FragmentHistoricalReceiptDetailBinding::inflate
), ReceiptDetailView {

    @Inject
    lateinit var receiptUtils: ReceiptViewBinder

    @Inject
    lateinit var presenter: ReceiptDetailPresenter

    /**
     * Read lazily from the fragment's arguments through the navArgs delegate; only receiptId is
     * used here.
     */
    private val viewModel: ReceiptDetailViewModel by navArgs()

    override fun getStatusBarStyle() = StatusBarStyle.White

    override fun inject() {
        // The safe call means a null viewInjector leaves both lateinit fields unset, and the first
        // use of either would throw.
        viewInjector?.inject(this@ReceiptDetailFragment)
    }

    /**
     * The presenter is told to release its resources after the base class has done its own cleanup
     * in onDestroyView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment passes itself so the presenter can reach showReceipt through the
        // ReceiptDetailView interface.
        presenter.loadReceipt(this, viewModel.receiptId)
        binding.appBar.setOnBackClickListener { presenter.onBackPressed() }
        val productAdapter = ReceiptProductsAdapter()
        val linearLayoutManager = LinearLayoutManager(context)
        // The list gets an adapter and layout manager right away, so it can lay out before any
        // receipt arrives; the receipt binder is handed the same RecyclerView later.
        binding.recyclerView.adapter = productAdapter // By default, set empty adapter
        binding.recyclerView.layoutManager = linearLayoutManager
    }

    override fun showReceipt(receipt: Receipt) {
        binding.run {
            // The shop-date description is worked out against today's date, so the same receipt
            // can read differently on different days.
            textFour.text = receipt.getDateOfShopDescription(now = LocalDate.now())
            textEleven.text = receipt.storeName
            // Copying the nullable Fragment.context into a local lets the null check smart-cast
            // it. If the fragment is detached, only the date and store name are set.
            val context = context
            if (context != null) {
                receiptUtils.bindReceipt(
                    receipt = receipt,
                    context = context,
                    recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView),
                    dateTextView = textThree,
                    nectarPointsTextView = textSix,
                    paymentModeTextView = textEight,
                    totalTextView = lastText,
                    barcodeImage = image,
                    barcodeTextView = textOne,
                    storeNameTextView = textNine,
                    amountSavedTV = textFifteen,
                    colleagueDiscountLabelTV = textTwelve,
                    colleagueDiscountTV = textThirteen
                )
            }
        }
    }
}
