/*
 * Shows the user's past receipts grouped into rows, or an empty state, as told by an injected
 * receipts presenter. The fragment attaches itself as the presenter's view and sends both system
 * back and app-bar back to the presenter. `showReceipts` converts the shop summaries into header
 * and body rows, then fills a freshly built adapter with them. Row clicks come back through
 * `OnShopSelectedListener` and are passed to the presenter with the selected shop id.
 */
package com.alnolia.ssa.presentation.views.historicalReceipts

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BackPressCallback
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import com.alnolia.ssa.databinding.FragmentYourReceiptsBinding
import com.alnolia.ssa.R
import app.di.DateProvider
import javax.inject.Inject
import app.receipts.ReceiptsContract
import app.receipts.ReceiptsView
import app.util.toHistoricalRows

class YourReceiptsFragment : ViewBindingFragment<FragmentYourReceiptsBinding>(FragmentYourReceiptsBinding::inflate), ReceiptsView, ReceiptSummariesAdapter.OnShopSelectedListener {

    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.White

    override fun inject() {
        viewInjector?.inject(this)
    }

    @Inject
    lateinit var presenter: ReceiptsContract

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attachView(this)

        // The callback is tied to `viewLifecycleOwner`, so it is removed when the view is
        // destroyed. System back and the app-bar back button both call the same presenter method.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback { presenter.onBackClicked() })
        binding.secondaryAppBar.setOnBackClickListener { presenter.onBackClicked() }

    }

    /**
     * The presenter is released on fragment destruction, not view destruction, so it outlives view
     * recreation.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun showReceipts(summary: List<ReceiptSummary.Shop>) {
        // Each call builds a new adapter and layout manager and adds another divider decoration to
        // the same list.
        val adapter = ReceiptSummariesAdapter()
        val layoutManager = LinearLayoutManager(context)
        binding.receiptsList.adapter = adapter
        binding.receiptsList.layoutManager = layoutManager

        val divider = DividerItemDecoration(binding.receiptsList.context, layoutManager.orientation)
        // If the context is gone or the drawable can't be loaded, the divider keeps its default
        // drawable.
        context?.getDrawable(R.drawable.recycler_divider)?.let{divider.setDrawable(it)}
        binding.receiptsList.addItemDecoration(divider)

        // Rows are produced from the summaries relative to `DateProvider.currentDate`.
        val items = summary.toHistoricalRows(DateProvider.currentDate)
        binding.receiptsList.isVisible = true
        adapter.setOnShopSelectedListener(this)
        adapter.setItems(items)
        // Needed because `setItems` does not notify the adapter itself.
        adapter.notifyDataSetChanged()
    }

    override fun showEmptyReceipts() {
        binding.emptyReceipts.isVisible = true
    }

    private fun openShopReceipts(shopId: Long) {
        presenter.onReceiptClicked(shopId)
    }

    /**
     * Called by the adapter when a shop row is clicked; it sends the shop id on to
     * `presenter.onReceiptClicked`.
     */
    override fun onShopSelected(shopId: Long) = openShopReceipts(shopId)
}
