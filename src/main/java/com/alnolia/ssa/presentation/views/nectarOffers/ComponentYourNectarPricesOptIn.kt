/*
 * Opt-in component: inflates a scroll layout and forwards taps on its flat button to the unlock
 * listener, passing this component as the clicked view. It also switches its title between loaded
 * and unloaded text on request.
 */
package com.alnolia.ssa.presentation.views.nectarOffers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.alnolia.ssa.R
import app.binding.ScrollViewBinding

class ComponentYourNectarPricesOptIn@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private var _binding: ScrollViewBinding? = null
    val binding: ScrollViewBinding
        get() = _binding!!
    private var onClickListener: View.OnClickListener? = null

    init {
        val li = LayoutInflater.from(context)
        _binding = ScrollViewBinding.inflate(li, this, true)

        binding.flatButton.setOnClickListener {
            onClickListener?.onClick(this)
        }
    }

    fun updateUnlockText(hasItems: Boolean) {

        // true picks ynp_loaded_title and false picks ynp_unloaded_title; the fragment calls this
        // from onLoadingChanged.
        if (hasItems) {
            binding.titleText.setText(R.string.ynp_loaded_title)
        } else {
            binding.titleText.setText(R.string.ynp_unloaded_title)
        }
    }

    fun setOnUnlockYNPClickListener(onUnlockYNPClickListener: View.OnClickListener) {
        this.onClickListener = onUnlockYNPClickListener
    }
}
