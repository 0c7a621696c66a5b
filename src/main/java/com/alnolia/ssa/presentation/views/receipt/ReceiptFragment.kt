package com.alnolia.ssa.presentation.views.receipt

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import com.alnolia.ssa.R
import com.alnolia.ssa.databinding.FragmentShowReceiptBinding
import com.alnolia.ssa.domain.database.Receipt
import receipt.ReceiptPresenter
import receipt.ReceiptProductsAdapter
import receipt.ReceiptView
import app.receipts.ReceiptViewBinder

internal class ReceiptFragment :
    ViewBindingFragment<FragmentShowReceiptBinding>(FragmentShowReceiptBinding::inflate),
    ReceiptView {
    lateinit var presenter: ReceiptPresenter
    lateinit var receiptUtils: ReceiptViewBinder

    override fun getBarStyle(): StatusBarStyle = StatusBarStyle.Orange

    override fun registerWithActivity() {
        getViewInjector()?.injectReceipt(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The receipt is reloaded each time this hook runs, after the base class has done its
        // part.
        presenter.loadReceipt()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        // The done action and the action button both end in the presenter's doneButtonTapped, so
        // either leaves the screen the same way.
        setDoneAction(presenter::doneButtonTapped)

        // Set up the receipt items list with divider lines
        val adapter = ReceiptProductsAdapter()
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.itemList.adapter = adapter
        binding.itemList.layoutManager = linearLayoutManager
        // The divider follows the layout manager's orientation, vertical here by default.
        val decoration = DividerItemDecoration(binding.itemList.context, linearLayoutManager.orientation)
        // If the drawable is missing the decoration keeps its default divider.
        ContextCompat.getDrawable(requireContext(), R.drawable.thin_line_divider)?.let {
            decoration.setDrawable(it)
        }
        binding.itemList.addItemDecoration(decoration)

        binding.actionButton.setOnClickListener { presenter.doneButtonTapped() }
    }

    override fun showReceipt(receipt: Receipt) {
        // The binder fills all header, list and footer views from one receipt, so a layout rename
        // needs changing only here.
        receiptUtils.bindReceipt(
            receipt = receipt,
            context = requireContext(),
            listView = binding.itemList,
            statusText = binding.statusText,
            unitText = binding.unitText,
            hintText = binding.hintText,
            summaryFooterView = binding.summaryFooter,
            icon = binding.headerImage,
            titleView = binding.subtitleText,
            detailView = binding.footerText,
            summaryValue = binding.summaryValue,
            priceText = binding.priceText,
            messageText = binding.detailText,
        )
    }

    override fun showError() {
       errorDisplay.show()
    }

    override fun onDoneTapped() {
        presenter.navigateBack()
    }
}
