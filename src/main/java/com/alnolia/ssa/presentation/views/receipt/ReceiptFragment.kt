/*
 * Shows a single receipt that the presenter loads and pushes back through showReceipt, which hands
 * the screen's views to ReceiptViewBinder to fill. The presenter is attached in onViewCreated and
 * asked to load in onResume. The view is therefore attached before the first load, and the receipt
 * loads again each time the screen resumes. The system back press and the action button both go to
 * doneButtonTapped, and onDoneTapped asks the presenter to navigate back.
 */
package com.alnolia.ssa.presentation.views.receipt

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BackPressCallback
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import com.alnolia.ssa.R
import com.alnolia.ssa.databinding.FragmentShowReceiptBinding
import com.alnolia.ssa.domain.database.Receipt
import app.products.ReceiptProductsAdapter
import app.receipt.ReceiptPresenter
import app.receipt.ReceiptView
import app.receipts.ReceiptViewBinder
import javax.inject.Inject

internal class ReceiptFragment :
    ViewBindingFragment<FragmentShowReceiptBinding>(FragmentShowReceiptBinding::inflate),
    ReceiptView {
    @Inject
    lateinit var presenter: ReceiptPresenter
    @Inject
    lateinit var receiptUtils: ReceiptViewBinder

    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.Orange

    override fun inject() {
        viewInjector?.inject(this)
    }

    override fun onResume() {
        super.onResume()
        presenter.loadReceipt()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so later
        // back presses are not routed through a torn-down view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(presenter::doneButtonTapped))

        // Set up the receipt items list with divider lines
        val adapter = ReceiptProductsAdapter()
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.itemList.adapter = adapter
        binding.itemList.layoutManager = linearLayoutManager
        val decoration = DividerItemDecoration(binding.itemList.context, linearLayoutManager.orientation)
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        ContextCompat.getDrawable(requireContext(), R.drawable.thin_line_divider)?.let {
            decoration.setDrawable(it)
        }
        binding.itemList.addItemDecoration(decoration)

        binding.actionButton.setOnClickListener { presenter.doneButtonTapped() }
    }

    override fun showReceipt(receipt: Receipt) {
        // The item list is passed in along with the other views; this fragment never fills its
        // adapter itself.
        receiptUtils.bindReceipt(
            receipt = receipt,
            context = requireContext(),
            recyclerView = binding.itemList,
            dateTextView = binding.statusText,
            nectarPointsTextView = binding.unitText,
            paymentModeTextView = binding.hintText,
            totalTextView = binding.summaryFooter,
            barcodeImage = binding.headerImage,
            barcodeTextView = binding.subtitleText,
            storeNameTextView = binding.footerText,
            amountSavedTV = binding.summaryValue,
            colleagueDiscountLabelTV = binding.priceText,
            colleagueDiscountTV = binding.detailText,
        )
    }

    override fun showError() {
       scannerView.showError(getString(R.string.general_error_message))
    }

    override fun onDoneTapped() {
        presenter.navigateBack()
    }
}
