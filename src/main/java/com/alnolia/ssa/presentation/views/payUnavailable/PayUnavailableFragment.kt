/*
 * Shows a payment-unavailable screen whose only button click is forwarded to the injected
 * presenter after the fragment attaches itself as the presenter's view.
 */
package com.alnolia.ssa.presentation.views.payUnavailable

import android.os.Bundle
import android.view.View
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import com.alnolia.ssa.databinding.FragmentPayUnavailableBinding
import javax.inject.Inject
import app.payunavailable.PayUnavailablePresenter
import app.payunavailable.PayUnavailableView

class PayUnavailableFragment :
    ViewBindingFragment<FragmentPayUnavailableBinding>(FragmentPayUnavailableBinding::inflate),
    PayUnavailableView {

    @Inject
    lateinit var presenter: PayUnavailablePresenter

    override fun getStatusBarStyle() = StatusBarStyle.White

    /**
     * When viewInjector is null, presenter is never injected and the onViewCreated call on it
     * would throw.
     */
    override fun inject() {
        val injector = viewInjector
        if (injector != null) {
            injector.inject(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attach first so the presenter has its view before any click arrives.
        presenter.attachView(this)
        binding.button.setOnClickListener(::onActionButtonClick)
    }

    private fun onActionButtonClick(
        @Suppress("UNUSED_PARAMETER") view: View
    ) {
        presenter.onActionButtonClicked()
    }
}
