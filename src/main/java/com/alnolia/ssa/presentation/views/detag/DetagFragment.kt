/*
 * Lists security-tagged products in a RecyclerView under a white status bar and passes user
 * actions to DetagPresenter. onViewCreated attaches the presenter, installs the adapter, layout
 * manager and divider, and wires the confirm button. The presenter then pushes the products and
 * the paid total back through the DetagView methods until onDestroyView detaches it.
 */
package com.alnolia.ssa.presentation.views.detag

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import app.detag.DetagPresenter
import com.alnolia.ssa.R
import com.alnolia.ssa.databinding.FragmentDetagBinding
import javax.inject.Inject

class DetagFragment : ViewBindingFragment<FragmentDetagBinding>(FragmentDetagBinding::inflate), DetagView {

    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.White

    @Inject
    lateinit var presenter: DetagPresenter

    /**
     * Read again from the RecyclerView on each access, so it only works after onViewCreated has
     * set the adapter; any earlier use fails the cast.
     */
    private val adapter: SecurityTaggedItemsAdapter
        get() = binding.listView.adapter as SecurityTaggedItemsAdapter

    override fun inject() {
        viewInjector?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)

        val adapter = SecurityTaggedItemsAdapter(requireContext())
        val layoutManager = LinearLayoutManager(requireContext())
        binding.listView.adapter = adapter
        binding.listView.layoutManager = layoutManager

        // Divider between items
        val dividerItemDecoration = DividerItemDecoration(binding.listView.context, layoutManager.orientation)
        // If the drawable cannot be resolved, the decoration keeps its default divider.
        ContextCompat.getDrawable(requireContext(), R.drawable.divider_insert)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        binding.listView.addItemDecoration(dividerItemDecoration)

        binding.actionButton.setOnClickListener(::onConfirmClicked)
    }

    private fun onConfirmClicked(view: View) {
        presenter.onConfirmClicked()
    }

    override fun onDoneRequested() {
        presenter.onDoneRequested()
    }

    override fun showSecurityTaggedProducts(securityTaggedProducts: List<SecurityTaggedProductData>) {
        // Hands the products to the adapter, then redraws every row with notifyDataSetChanged
        // instead of updating single items.
        with(adapter) {
            submitProducts(securityTaggedProducts)
            notifyDataSetChanged()
        }
    }

    /**
     * Formats totalPaid into the text_total_paid string and shows the result through scannerView's
     * error display.
     */
    override fun showTotalPaid(totalPaid: Double) {
        scannerView.showError(
            getString(R.string.text_total_paid)
                .format(totalPaid)
        )
    }

    /**
     * Pairs with attachView in onViewCreated, so the presenter is bound only while the view
     * exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }
}
