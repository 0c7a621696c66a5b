/*
 * Shows a guide screen before scanning, whose title, secondary button text and second icon switch
 * when the navigation argument startShopMode is true. Injection fills presenter, which
 * onViewCreated binds to this view before wiring the taps. The primary button navigates straight
 * to the scanner, while the flat button, content area and first icon pass the same flag to the
 * presenter.
 */
package com.alnolia.ssa.presentation.views.qrCodeGuide

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import com.alnolia.ssa.R
import com.alnolia.ssa.databinding.FragmentCheckOutStoreBinding
import app.qrcode.QRCodeGuideContract
import app.qrcode.QRCodeGuideFragmentArgs
import app.qrcode.QRCodeGuideFragmentDirections
import app.qrcode.QRCodeGuideView
import androidx.navigation.fragment.findNavController
import javax.inject.Inject

internal class QRCodeGuideFragment :
    ViewBindingFragment<FragmentCheckOutStoreBinding>(FragmentCheckOutStoreBinding::inflate),
    QRCodeGuideView {
    @Inject
    lateinit var presenter: QRCodeGuideContract

    val args: QRCodeGuideFragmentArgs by navArgs()

    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.Orange

    override fun inject() {
        viewInjector?.inject(this)
    }

    override fun showLoading() {
        // Hiding contentLayout also removes its tap target, which otherwise ends the guide.
        binding.contentLayout.visibility = View.GONE
    }

    private fun onPrimaryAction() {
        // The flag from the navigation arguments is forwarded on every tap, so the scanner picks
        // the route per mode rather than holding its own copy.
        findNavController().navigate(R.id.scanQRCodeFragment, QRCodeGuideFragmentDirections.actionToScanQRCodeFragment(args.startShopMode).arguments)
    }

    private fun onSecondaryAction() {
        // Unlike the primary button, this path does not navigate here; the presenter decides what
        // the mode leads to.
        presenter.onShopModeChanged(args.startShopMode)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Binding comes before the listeners below, since every one of them but the primary button
        // calls into the presenter.
        presenter.bindView(this)
        binding.flatButton.setOnClickListener { onSecondaryAction() }
        binding.primaryButton.setOnClickListener { onPrimaryAction() }
        binding.contentLayout.setOnClickListener { presenter.onGuideFinished(args.startShopMode) }
        binding.iconFirst.setOnClickListener { presenter.onGuideFinished(args.startShopMode) }

        // Only the true case changes views; otherwise the layout's own text and image stay.
        if (args.startShopMode) {
            binding.titleText.text = getString(R.string.receipt_scan_screen_title)
            binding.flatButton.text = getString(R.string.receipt_scan_screen_secondary_button_text)
            binding.iconSecond.setImageResource(R.drawable.ic_scan_barcode)
            // The tag records which drawable is showing, since an ImageView does not expose its
            // resource id.
            binding.iconSecond.tag = R.drawable.ic_scan_barcode
        }
    }
}
