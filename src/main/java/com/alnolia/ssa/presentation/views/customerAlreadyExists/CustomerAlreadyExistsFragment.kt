/*
 * Shows the customer-already-exists screen under an orange status bar and passes its one action to
 * the presenter. Once the layout exists, the fragment attaches itself as the presenter's view, and
 * a tap on the action button is forwarded to presenter.onContinueClicked.
 */
package com.alnolia.ssa.presentation.views.customerAlreadyExists

import android.os.Bundle
import android.view.View
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import app.customeralreadyexists.CustomerAlreadyExistsPresenter
import app.customeralreadyexists.CustomerAlreadyExistsView
import com.alnolia.ssa.databinding.FragmentCustomerAlreadyExistsBinding
import javax.inject.Inject

class CustomerAlreadyExistsFragment : ViewBindingFragment<FragmentCustomerAlreadyExistsBinding>(FragmentCustomerAlreadyExistsBinding::inflate), CustomerAlreadyExistsView {

    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.Orange

    @Inject
    lateinit var presenter: CustomerAlreadyExistsPresenter

    override fun inject() {
        viewInjector?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached only after super.onViewCreated, so binding is usable from here on.
        presenter.attachView(this)

        binding.actionButton.setOnClickListener(::onContinueClicked)
    }

    private fun onContinueClicked(view: View) {
        presenter.onContinueClicked()
    }
}
