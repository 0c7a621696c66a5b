/*
 * Shows a QR code on screen and ignores back presses. The presenter is told the view is ready when
 * the view is created. It is attached again on every start, and its timer is stopped on every
 * stop. The presenter draws through openRescanPage, which renders the code as a black-on-white
 * bitmap. With the tutorial flag it also restyles the title and subtitle.
 */
package com.alnolia.ssa.presentation.views.mitaNexRequired

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.navArgs
import app.base.BackPressCallback
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import app.mitanex.BasketPresenter
import app.mitanex.MitaNexRequiredFragmentArgs
import app.mitanex.MitaNexView
import app.mitanex.QrBitmapFactory
import com.alnolia.ssa.R
import com.alnolia.ssa.databinding.FragmentMitaNexBinding
import javax.inject.Inject
import app.util.dpToPx

class MitaNexRequiredFragment :
    ViewBindingFragment<FragmentMitaNexBinding>(FragmentMitaNexBinding::inflate),
    MitaNexView {

    @Inject
    lateinit var presenter: BasketPresenter

    @Inject
    lateinit var codeGenerator: QrBitmapFactory
    private val viewModel by navArgs<MitaNexRequiredFragmentArgs>()

    override fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.White

    override fun inject() {
        viewInjector?.inject(this)
    }

    /**
     * The text is only restyled when showTutorial is true. The bitmap is drawn on every call,
     * replacing the previous image.
     */
    override fun openRescanPage(qrCode: String, showTutorial: Boolean) {
        if (showTutorial) {
            applyTextStyles()
        }
        // DIMEN_BARCODE_WIDTH is in dp. dpToPx converts it, and toInt truncates the result, so 170
        // dp becomes a whole pixel size.
        val bitmap = codeGenerator.encodeQrBitmap(
            qrCode,
            dpToPx(DIMEN_BARCODE_WIDTH).toInt(),
            Color.BLACK,
            Color.WHITE
        )
        binding.image.setImageBitmap(bitmap)
    }

    private fun applyTextStyles() {
        binding.titleText.text = getString(R.string.scan_with_a_colleague)
        // A null theme resolves the colour without theme attributes.
        val titleColor = ResourcesCompat.getColor(resources, R.color.amber_900, null)
        binding.titleText.setTextColor(titleColor)
        binding.subtitleText.text = getString(R.string.scan_alert_for_shakeup)
        // Sizing in sp lets the subtitle follow the user's font scale.
        binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, including when returning to the screen, while onViewReady runs
        // only once per view.
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        // The timer stops whenever the screen leaves the foreground.
        presenter.stopTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses are ignored on this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(::emptyCallback))

        // This must come first: showRescanPrompt relies on the presenter already holding the view.
        presenter.onViewReady(this)
        // Starting after onViewReady means the first openRescanPage call has a view to draw into.
        presenter.showRescanPrompt(viewModel.showFirstTimeQRCode)
    }

    /**
     * This callback consumes the back press and does nothing.
     */
    private fun emptyCallback() = Unit

    companion object {
        private const val DIMEN_BARCODE_WIDTH = 170
    }
}
