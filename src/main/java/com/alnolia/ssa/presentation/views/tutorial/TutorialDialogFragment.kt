package com.alnolia.ssa.presentation.views.tutorial

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import app.base.BindingFragment
import com.alnolia.ssa.databinding.DialogTutorialBinding
import tutorial.TutorialDialogPresenter
import tutorial.TutorialDialogView

class TutorialDialogFragment : BindingFragment<DialogTutorialBinding>(DialogTutorialBinding::inflate),
        TutorialDialogView {

    lateinit var presenter: TutorialDialogPresenter

    override fun K5() {
        J5().g1(this)
        J5().y(presenter)
    }

    /**
     * Style and cancelability are set here, before the dialog is built, because changing them
     * after creation has no effect.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(1, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.D2(this)
        binding.primaryButton.setOnClickListener { presenter.L1() }
        binding.secondaryButton.setOnClickListener { presenter.m() }

        // The window background is cleared after the dialog exists, so only the layout's own shape
        // shows.
        u5()?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
