/*
 * Inflates a two-text flat-button layout into this LinearLayout and relays button taps to the
 * listener last passed to setOnDownloadClickListener. The host sees this component as the clicked
 * view, and taps do nothing until a listener is set.
 */
package com.alnolia.ssa.presentation.views.nectarOffers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.FlatButtonTwoTextsBinding

class ComponentNectarOffersDownload @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var _binding: FlatButtonTwoTextsBinding? = null
    /**
     * Non-null once init has run; reading it earlier throws, and nothing in this class clears it.
     */
    val binding: FlatButtonTwoTextsBinding
        get() = _binding!!
    private var onClickListener: View.OnClickListener? = null
    init {
        val li = LayoutInflater.from(context)
        _binding = FlatButtonTwoTextsBinding.inflate(li, this, true)
        binding.flatButton.setOnClickListener {
            onClickListener?.onClick(this)
        }
    }

    fun setOnDownloadClickListener(onDownloadClickListener: View.OnClickListener) {
        this.onClickListener = onDownloadClickListener
    }
}
