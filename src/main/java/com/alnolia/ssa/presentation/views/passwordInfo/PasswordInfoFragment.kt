/*
 * Shows password information and forwards its single button click to the injected presenter, which
 * is attached as this fragment's view once the view is created.
 */
package com.alnolia.ssa.presentation.views.passwordInfo

import android.os.Bundle
import android.view.View
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import com.alnolia.ssa.databinding.FragmentPasswordInfoBinding
import javax.inject.Inject
import app.passwordinfo.PasswordInfoPresenter
import app.passwordinfo.PasswordInfoView

class PasswordInfoFragment :
    ViewBindingFragment<FragmentPasswordInfoBinding>(FragmentPasswordInfoBinding::inflate),
    PasswordInfoView {

    @Inject
    lateinit var presenter: PasswordInfoPresenter

    override fun getStatusBarStyle() = StatusBarStyle.Orange

    /**
     * When viewInjector is null, injection is skipped and presenter stays unset, so the next line
     * touching it would throw.
     */
    override fun inject() {
        val injector = viewInjector
        if (injector != null) {
            injector.inject(this)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before the click listener is set, so any click reaches a presenter that already
        // holds this view.
        presenter.attachView(this)
        binding.button.setOnClickListener(::onActionButtonClick)
    }

    private fun onActionButtonClick(
        @Suppress("UNUSED_PARAMETER") view: View
    ) {
        presenter.onActionButtonClicked()
    }
}
