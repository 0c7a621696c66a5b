/*
 * Inflates a flat-button layout into this LinearLayout and relays taps on its button to a listener
 * set by the host. The host sees this component, not the inner button, as the clicked view.
 */
package com.alnolia.ssa.presentation.views.nectarOffers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.FlatButtonTextsBinding

class ComponentNectarOffersApp @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var onClickListener: View.OnClickListener? = null
    private var _binding: FlatButtonTextsBinding? = null
    val binding: FlatButtonTextsBinding
        get() = _binding!!
    init {

        val li = LayoutInflater.from(context)
        this._binding = FlatButtonTextsBinding.inflate(li, this, true)
        binding.flatButton.setOnClickListener {
            // The listener is read at tap time, so taps before setOnAppClickListener do nothing,
            // and a later call replaces the earlier listener.
            onClickListener?.onClick(this)
        }
    }

    fun setOnAppClickListener(onAppClickListener: View.OnClickListener) {
        this.onClickListener = onAppClickListener
    }
}
