/*
 * Connectivity tip dialog that hands both button taps to an injected presenter. It injects itself
 * first and then the presenter. It makes the dialog untitled and non-cancelable, attaches itself
 * as the presenter's view once its view exists, and clears the window background.
 */
package com.alnolia.ssa.presentation.views.connectivityTip

import app.base.BindingFragment
import com.alnolia.ssa.databinding.DialogConnectivityTipBinding
import app.connectivitytip.ConnectivityTipPresenter
import app.connectivitytip.ConnectivityTipView
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import javax.inject.Inject

class ConnectivityTipDialogFragment : BindingFragment<DialogConnectivityTipBinding>(ConnectivityTipInflater), ConnectivityTipView {

    @Inject
    lateinit var presenter: ConnectivityTipPresenter

    override fun inject() {
        // This must run first, since it sets the lateinit presenter that the next line reads.
        viewInjector!!.inject(this)
        viewInjector!!.inject(presenter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
        // Back presses and outside taps cannot dismiss the dialog, so it stays until code closes
        // it.
        setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attachView(this)
        binding.run {
            secondButton.setOnClickListener { presenter.onSecondButtonClicked() }
            firstButton.setOnClickListener { presenter.onFirstButtonClicked() }
        }

        // A transparent window background keeps the theme's dialog background from drawing behind
        // the layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
