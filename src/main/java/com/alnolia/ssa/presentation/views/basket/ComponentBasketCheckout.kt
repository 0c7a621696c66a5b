package com.alnolia.ssa.presentation.views.basket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.alnolia.ssa.R
import com.alnolia.ssa.presentation.AbstractApplication
import app.util.CurrencyFormatter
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
        (context.applicationContext as AbstractApplication).appComponent.injectComponentBasketCheckout(this)

        _binding = LabelledButtonBinding.inflate(LayoutInflater.from(context), this, true)

        // The click is forwarded only if a listener has been set; before
        // setOnCheckoutClickListener is called, clicks do nothing.
        binding.componentBasketPayCheckoutButton.setOnClickListener {
            onCheckoutClickListener?.onClick(binding.componentBasketPayCheckoutButton)
        }

        adjustLayoutForFontScale()
    }

    /**
     * Layout params are edited in place and then set back on the views, which makes the new
     * constraints take effect. Both branches set every field, so calling this again restores
     * either layout.
     */
    fun adjustLayoutForFontScale() {
        val buttonLayoutParams =
            binding.componentBasketPayCheckoutButton.layoutParams as ConstraintLayout.LayoutParams
        val estimatedTotalLabelLayoutParams =
            binding.componentBasketPayTotalLabel.layoutParams as ConstraintLayout.LayoutParams
        val savingsMessageLayoutParams =
            binding.componentBasketEstimatedSavingsTextView.layoutParams as ConstraintLayout.LayoutParams

        // At large font scale the button moves under the savings text at full width and is not
        // wrapped, and the total label is anchored to the parent end instead of the button.
        if (fontScaleProvider.isLargeFontScale()) {
            buttonLayoutParams.j = binding.componentBasketEstimatedSavingsTextView.id
            buttonLayoutParams.t = ConstraintLayout.LayoutParams.PARENT_ID
            buttonLayoutParams.i = ConstraintLayout.LayoutParams.UNSET

            estimatedTotalLabelLayoutParams.v = ConstraintLayout.LayoutParams.PARENT_ID
            estimatedTotalLabelLayoutParams.u = ConstraintLayout.LayoutParams.UNSET

            savingsMessageLayoutParams.l = ConstraintLayout.LayoutParams.UNSET
            binding.componentBasketPayCheckoutButton.setWrapped(false)
        } else {
            buttonLayoutParams.j = ConstraintLayout.LayoutParams.UNSET
            buttonLayoutParams.t = ConstraintLayout.LayoutParams.UNSET
            buttonLayoutParams.i = ConstraintLayout.LayoutParams.PARENT_ID

            estimatedTotalLabelLayoutParams.v = ConstraintLayout.LayoutParams.UNSET
            estimatedTotalLabelLayoutParams.u = binding.componentBasketPayCheckoutButton.id

            savingsMessageLayoutParams.l = ConstraintLayout.LayoutParams.PARENT_ID
            binding.componentBasketPayCheckoutButton.setWrapped(true)
        }

        with(binding) {
            componentBasketPayCheckoutButton.layoutParams = buttonLayoutParams
            componentBasketPayTotalLabel.layoutParams = estimatedTotalLabelLayoutParams
            componentBasketEstimatedSavingsTextView.layoutParams = savingsMessageLayoutParams
        }
    }

    /**
     * Sets the current estimated savings value into the experience component.
     */
    fun setEstimatedSavings(savings: Double) {
        // Savings go through CurrencyFormatter for the context's locale and are placed inside the
        // savings message string.
        binding.componentBasketEstimatedSavingsTextView.text = context.getString(
            R.string.cd_basket_savings_message,
            CurrencyFormatter.format(savings, context)
        )
    }

    /**
     * Sets the current estimated total value into the experience component.
     */
    fun setEstimatedTotal(total: Double) {
        binding.valueText.text = CurrencyFormatter.format(total, context)
    }

    /**
     * Sets a click listener to handle the user clicking checkout.
     */
    fun setOnCheckoutClickListener(onCheckoutClickListener: View.OnClickListener) {
        this.onCheckoutClickListener = onCheckoutClickListener
    }
}
