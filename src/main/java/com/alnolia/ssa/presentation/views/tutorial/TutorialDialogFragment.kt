/*
 * Presents a non-cancelable dialog whose primary and secondary buttons only forward their clicks
 * to an injected presenter. The dialog style and cancel rule are set in onCreate, and
 * onViewCreated attaches this view to the presenter before wiring the buttons.
 */
package com.alnolia.ssa.presentation.views.tutorial

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import app.base.BindingFragment
import app.tutorial.TutorialDialogPresenter
import app.tutorial.TutorialDialogView
import com.alnolia.ssa.databinding.DialogTutorialBinding
import javax.inject.Inject

class TutorialDialogFragment : BindingFragment<DialogTutorialBinding>(DialogTutorialBinding::inflate),
        TutorialDialogView {

    /**
     * Must be filled before onViewCreated runs; if viewInjector is null, inject leaves it unset
     * and the first access throws.
     */
    @Inject
    lateinit var presenter: TutorialDialogPresenter

    override fun inject() {
        viewInjector?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(1, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        binding.primaryButton.setOnClickListener { presenter.onPrimaryClicked() }
        binding.secondaryButton.setOnClickListener { presenter.onSecondaryClicked() }

        // A transparent window background lets only the layout's own drawing show; the safe calls
        // skip this when there is no dialog window.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
