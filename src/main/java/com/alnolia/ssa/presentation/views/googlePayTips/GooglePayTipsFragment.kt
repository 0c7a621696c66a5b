/*
 * Shows a tips screen whose actions are decided by an injected presenter. The fragment attaches
 * itself as the presenter's view once the view exists, and passes start, stop, retry and close on
 * to the presenter. The presenter then calls back to choose which role the single `button` plays.
 * Each role relabels that same button and replaces its click handler, so only the most recently
 * shown role gets clicks.
 */
package com.alnolia.ssa.presentation.views.googlePayTips

import android.os.Bundle
import android.view.View
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import com.alnolia.ssa.databinding.FragmentPayTipsBinding
import com.alnolia.ssa.R
import javax.inject.Inject
import app.loyalty.GooglePayTipsPresenter
import app.loyalty.GooglePayTipsView

class GooglePayTipsFragment : ViewBindingFragment<FragmentPayTipsBinding>(FragmentPayTipsBinding::inflate), GooglePayTipsView {

    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.White

    override fun inject() {
        // If `viewInjector` is null, nothing is injected and the lateinit `presenter` stays unset,
        // so the first access to it throws.
        viewInjector?.inject(this)
    }

    @Inject
    lateinit var presenter: GooglePayTipsPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached before the click listener is set, so the presenter already has its view when
        // any click arrives.
        presenter.attachView(this)
        binding.text3.setOnClickListener { presenter.thirdButtonClicked() }
    }

    override fun onRetry() {
        presenter.retry()
    }

    override fun onClose() {
        presenter.close()
    }

    override fun onStart() {
        super.onStart()
        presenter.start()
    }

    override fun onStop() {
        super.onStop()
        presenter.stop()
    }

    override fun showFirstButton() {
        binding.button.setText(R.string.text_logout)
        // `setOnClickListener` replaces the handler set by `showSecondButton`, so a click only
        // ever goes to the role last shown.
        binding.button.setOnClickListener { presenter.firstButtonClicked() }
    }

    override fun showSecondButton() {
        binding.button.setText(R.string.text_try_again)
        binding.button.setOnClickListener { presenter.secondButtonClicked() }
    }

    override fun goBack() {
        // Going through the back dispatcher lets any registered back callbacks run before the
        // default back handling.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
