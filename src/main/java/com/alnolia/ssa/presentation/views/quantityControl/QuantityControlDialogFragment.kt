/*
 * Presents a dialog for changing a product quantity, with the counting left to the presenter. The
 * starting quantity comes from the navigation arguments and reaches the presenter through attach
 * in onViewCreated. The presenter then calls showProductDetails, showQuantity and
 * setIncrementEnabled to update the views. Closing the dialog posts a result under RESULT_KEY to
 * the activity's fragment manager so that a listener there learns it was dismissed.
 */
package com.alnolia.ssa.presentation.views.quantityControl

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.base.BindingFragment
import com.alnolia.ssa.R
import com.alnolia.ssa.databinding.DialogQuantityControlBinding
import ui.GlideWrapperProvider
import app.quantitycontrol.QuantityControlArgs
import app.quantitycontrol.QuantityControlPresenter
import app.quantitycontrol.QuantityControlView

internal class QuantityControlDialogFragment :
    BindingFragment<DialogQuantityControlBinding>(DialogQuantityControlBinding::inflate),
    QuantityControlView {
    lateinit var presenter: QuantityControlPresenter
    lateinit var glideWrapperProvider: GlideWrapperProvider

    private val args: QuantityControlArgs by navArgs()

    override fun inject() {
        viewInjector?.inject(this)
        // If viewInjector is null, both injections are skipped.
        viewInjector?.inject(presenter)
    }

    override fun dismiss() {
        // The result is set before super.dismiss, and its Bundle is empty, so listeners learn only
        // that the dialog closed, not the quantity.
        requireActivity().supportFragmentManager.setFragmentResult(QuantityControlView.RESULT_KEY, Bundle())
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MinWidth dialog theme with STYLE_NO_TITLE drops the title bar and gives the dialog a
        // minimum width.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
    }

    override fun setIncrementEnabled(enabled: Boolean) {
        // Only the increment button is toggled; decrement and confirm always stay enabled, so any
        // limits on them rest with the presenter.
        binding.primaryButton.isEnabled = enabled
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.secondaryButton.setOnClickListener { presenter.decrement() }
        binding.primaryButton.setOnClickListener { presenter.increment() }
        binding.actionButton.setOnClickListener { presenter.confirm() }
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return view
    }

    override fun showProductDetails(
        title: String,
        url: String,
        quantity: Int,
    ) {
        binding.subtitleText.text = title
        // A quantity of 3, for example, is put into the label's format string, the same one
        // showQuantity uses.
        binding.titleText.text = String.format(getString(R.string.quantity_control_screen_label_number), quantity)
        glideWrapperProvider.loadImageForFragment(
            dialogFragment = this,
            url = url,
            placeholderResId = R.drawable.ic_image_placeholder,
            target = binding.productImage,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this, args.quantity)
    }

    override fun showQuantity(quantity: Int) {
        binding.titleText.text = String.format(getString(R.string.quantity_control_screen_label_number), quantity)
    }
}
