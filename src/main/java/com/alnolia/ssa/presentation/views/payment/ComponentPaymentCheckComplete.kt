/*
 * Inflates a fixed payment-complete layout into itself, with no state or behaviour.
 */
package com.alnolia.ssa.presentation.views.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.alnolia.ssa.R

class ComponentPaymentCheckComplete constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    init {
        LayoutInflater.from(context).inflate(R.layout.component_payment_check_complete, this, true)
    }
}
