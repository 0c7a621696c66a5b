/*
 * Shows the help screen for when the till QR code cannot be found, reading its mode from
 * navigation arguments. The presenter is attached first. For a first-time QR code the default
 * image and texts are replaced. A tap on the secondary image asks the presenter to dismiss.
 */
package com.alnolia.ssa.presentation.views.cantFindQrCode

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import app.cantfindqrcode.CantFindTillQRCodePresenter
import app.cantfindqrcode.CantFindTillQRCodeView
import app.cantfindqrcode.CantFindTillQRCodeViewModel
import com.alnolia.ssa.R
import com.alnolia.ssa.databinding.FragmentCantFindQrcodeBinding
import javax.inject.Inject

class CantFindTillQRCodeFragment :
    ViewBindingFragment<FragmentCantFindQrcodeBinding>(FragmentCantFindQrcodeBinding::inflate),
    CantFindTillQRCodeView {

    @Inject
    lateinit var presenter: CantFindTillQRCodePresenter
    private val viewModel by navArgs<CantFindTillQRCodeViewModel>()

    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.Orange

    override fun inject() {
        // With a null injector nothing is injected, and the first read of presenter throws because
        // it is lateinit.
        viewInjector?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attach(this)
        // Otherwise the layout's own image and texts stay as they are.
        if (viewModel.isFirstTimeQRCode()) {
            binding.primaryImage.setImageResource(R.drawable.do_not_scan_blue)
            // ImageView has no getter for its resource id, so the tag keeps a record of which
            // drawable is shown.
            binding.primaryImage.setTag(R.drawable.do_not_scan_blue)
            binding.subtitleText.setText(getString(R.string.should_not_scan_qr_code))
            binding.titleText.setText(getString(R.string.if_you_can_not_find_the_air_qr_code))
        }
        binding.secondaryImage.setOnClickListener { presenter.dismiss() }
    }
}
