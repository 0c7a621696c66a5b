/*
 * Shows a Google Pay button and a pay-at-till button from GooglePayBinding and forwards their taps
 * to listeners that the host sets. A Google Pay tap disables both buttons before calling its
 * listener, so they stay disabled until enablePayWithGoogle and enablePayAtTill are called; a
 * pay-at-till tap disables nothing. Both setOn...ClickListener methods must run before the first
 * tap, because the lateinit fields are read on click.
 */
package com.alnolia.ssa.presentation.views.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.GooglePayBinding

class ComponentPaymentPay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var _binding: GooglePayBinding? = null
    val binding: GooglePayBinding
        get() = _binding!!
    internal lateinit var payWithGoogleClickListener: OnClickListener
    internal lateinit var payAtTillClickListener: OnClickListener

    init {
        this._binding = GooglePayBinding.inflate(LayoutInflater.from(context), this, true)
        binding.googlePay.setOnClickListener {
            // The listener is read first, so an unset listener throws before either button is
            // disabled.
            val listener = payWithGoogleClickListener
            binding.googlePay.setButtonEnabled(false)
            binding.flatButton.isEnabled = false
            listener.onClick(this)
        }
        binding.flatButton.setOnClickListener {
            payAtTillClickListener.onClick(this)
        }
    }

    fun setPayAtTillVisible(visible: Boolean) {
        binding.flatButton.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setPayWithGoogleVisible(visible: Boolean) {
        binding.googlePay.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun enablePayWithGoogle() = binding.googlePay.setButtonEnabled(true)

    fun enablePayAtTill() {
        binding.flatButton.isEnabled = true
    }

    fun setOnPayAtTillClickListener(listener: OnClickListener) {
        this.payAtTillClickListener = listener
    }

    fun setOnPayWithGoogleClickListener(listener: OnClickListener) {
        this.payWithGoogleClickListener = listener
    }
}
