/*
 * A non-cancelable dialog serves as the view for an injected pricing presenter. Its only wired
 * input is the action button, which forwards to onCloseClick. Injection fills the fragment first,
 * then injects into the presenter it just received.
 */
package com.alnolia.ssa.presentation.views.nectar.pricing

import androidx.fragment.app.DialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import app.base.BindingFragment
import com.alnolia.ssa.databinding.DialogNectarPricingBinding
import javax.inject.Inject
import app.nectarpricing.NectarPricingPresenter
import app.nectarpricing.NectarPricingView

class NectarPricingDialogFragment : BindingFragment<DialogNectarPricingBinding>(DialogNectarPricingBinding::inflate), NectarPricingView {

    @Inject lateinit var presenter: NectarPricingPresenter

    override fun inject() {
        viewInjector?.inject(this)
        // This must follow the previous line, because reading the lateinit presenter before it is
        // set throws. If viewInjector is null, neither call runs.
        viewInjector?.inject(presenter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the dialog uses the untitled, min-width
        // light theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
        // Back presses and outside taps do not dismiss the dialog.
        this.isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        binding.actionButton.setOnClickListener {
            presenter.onCloseClick()
        }
        // A transparent window background lets the layout's own shape show. The safe calls skip
        // this when there is no dialog window.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
