/*
 * Shows the empty-basket message and names the store when store data is given.
 */
package com.alnolia.ssa.presentation.views.basket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.alnolia.ssa.R
import com.alnolia.ssa.domain.models.StoreData
import app.binding.MessageBinding

/**
 * A view shown for an empty basket, naming the current store when one is known.
 */
class ComponentBasketEmpty @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var _binding: MessageBinding? = null

    val binding: MessageBinding
        get() = _binding!!

    init {
        _binding = MessageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * A null store gives the generic empty title. Otherwise the store's name fills the
     * store-specific message format.
     */
    fun setStore(storeData: StoreData?) {
        binding.messageText.text = if (storeData == null) {
            context.getString(R.string.basket_empty_title)
        } else {
            String.format(
                context.getString(R.string.basket_empty_with_store_message),
                storeData.storeName
            )
        }
    }
}
