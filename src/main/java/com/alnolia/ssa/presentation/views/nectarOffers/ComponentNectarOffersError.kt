/*
 * Inflates the nectar_offers_error layout into itself. Its only constructor takes a context and an
 * attribute set, so it is built from XML with default style 0.
 */
package com.alnolia.ssa.presentation.views.nectarOffers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.alnolia.ssa.R

class ComponentNectarOffersError(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {
    init {
        LayoutInflater.from(getContext()).inflate(R.layout.nectar_offers_error, this, true)
    }
}
