/*
 * A no-receipts placeholder view that fills itself from a fixed layout resource when it is
 * created.
 */
package com.alnolia.ssa.presentation.views.historicalReceipts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.alnolia.ssa.R

class ComponentHistoricalReceiptsNoReceipts @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    init {
        // With `attachToRoot` set to true, the inflated layout is added as a child of this
        // LinearLayout right away.
        LayoutInflater.from(context).inflate(R.layout.component_historical_receipts_no_receipts, this, true)
    }
}
