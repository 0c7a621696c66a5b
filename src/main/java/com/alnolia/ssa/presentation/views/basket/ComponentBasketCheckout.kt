/*
 * Shows the estimated basket total and savings next to a checkout button, in one of two
 * ConstraintLayout arrangements chosen by font scale. The constructor injects the font-scale
 * provider, inflates the layout, wires the button and applies the arrangement, in that order,
 * because adjustLayoutForFontScale needs both the binding and the provider. Button clicks are
 * passed to a listener set later through setOnCheckoutClickListener. A click before a listener is
 * set does nothing.
 */
package com.alnolia.ssa.presentation.views.basket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.alnolia.ssa.R
import com.alnolia.ssa.presentation.AbstractApplication
import app.util.formatPrice
import app.binding.LabelledButtonBinding
import app.layout2.FontScaleProvider
import javax.inject.Inject

/**
 * A view to display the estimated basket total and savings with a checkout button.
 */
class ComponentBasketCheckout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var fontScaleProvider: FontScaleProvider

    private var _binding: LabelledButtonBinding? = null

    val binding: LabelledButtonBinding
        get() = _binding!!

    private var onCheckoutClickListener: View.OnClickListener? = null

    init {
        (context.applicationContext as AbstractApplication).appComponent.inject(this)

        _binding = LabelledButtonBinding.inflate(LayoutInflater.from(context), this, true)

        // The stored listener is read at click time, so it can be set or replaced after
        // construction.
        binding.clickButton.setOnClickListener {
            onCheckoutClickListener?.onClick(binding.clickButton)
        }

        adjustLayoutForFontScale()
    }

    /**
     * Both branches write the same six constraint fields, so calling this again after the scale
     * changes fully switches the arrangement. For large fonts, the button drops below the savings
     * text at the parent's start, the heading stretches to the parent's end, and the savings text
     * is no longer pinned to the bottom. Otherwise, the button sits at the top, the heading ends
     * at the button's start, and the savings text is pinned to the bottom.
     */
    fun adjustLayoutForFontScale() {
        // Each cast needs the view's parent to be a ConstraintLayout, or it throws a
        // ClassCastException.
        val buttonLayoutParams =
            binding.clickButton.layoutParams as ConstraintLayout.LayoutParams
        val estimatedTotalLabelLayoutParams =
            binding.headingText.layoutParams as ConstraintLayout.LayoutParams
        val savingsMessageLayoutParams =
            binding.infoText.layoutParams as ConstraintLayout.LayoutParams

        if (fontScaleProvider.isLargeFontScale()) {
            buttonLayoutParams.topToBottom = binding.infoText.id
            buttonLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            buttonLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET

            estimatedTotalLabelLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            estimatedTotalLabelLayoutParams.endToStart = ConstraintLayout.LayoutParams.UNSET

            savingsMessageLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            binding.clickButton.setWrapped(false)
        } else {
            buttonLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
            buttonLayoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
            buttonLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID

            estimatedTotalLabelLayoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
            estimatedTotalLabelLayoutParams.endToStart = binding.clickButton.id

            savingsMessageLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            binding.clickButton.setWrapped(true)
        }

        // The edited params objects are assigned back so that setLayoutParams requests a new
        // layout and the changed constraints take effect.
        with(binding) {
            clickButton.layoutParams = buttonLayoutParams
            headingText.layoutParams = estimatedTotalLabelLayoutParams
            infoText.layoutParams = savingsMessageLayoutParams
        }
    }

    /**
     * Sets the current estimated savings value into the experience component.
     */
    fun setEstimatedSavings(savings: Double) {
        // The savings amount is formatted by formatPrice first, then placed into the savings
        // message string.
        binding.infoText.text = context.getString(
            R.string.cd_basket_savings_message,
            formatPrice(savings, context)
        )
    }

    /**
     * Sets the current estimated total value into the experience component.
     */
    fun setEstimatedTotal(total: Double) {
        binding.fieldText.text = formatPrice(total, context)
    }

    /**
     * Sets a click listener to handle the user clicking checkout.
     */
    fun setOnCheckoutClickListener(onCheckoutClickListener: View.OnClickListener) {
        this.onCheckoutClickListener = onCheckoutClickListener
    }
}
