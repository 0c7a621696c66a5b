/*
 * Shows payment totals: colleague discount, savings, subtotal, total and a highlighted savings
 * caption. Injection runs before inflation, and a layout listener then checks after every layout
 * pass whether the Total label overlaps its value, switching the label to a font-scale-dependent
 * text if so. Each setter writes one field or hides a group of views.
 */
package com.alnolia.ssa.presentation.views.payment

import app.layout2.FontScaleProvider
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.alnolia.ssa.R
import app.binding.ListItemBinding
import com.alnolia.ssa.presentation.AbstractApplication
import java.math.BigDecimal
import javax.inject.Inject
import app.util.formatPrice
import app.util.overlapsOnScreen

/**
 * This is a component to display the payment total, with savings, subtotal, colleague discount total and
 * a caption with Nectar savings.
 */
class ComponentPaymentAmount @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var fontScaleProvider: FontScaleProvider

    private var _binding: ListItemBinding? = null

    /**
     * Throws a NullPointerException if read before init assigns _binding.
     */
    val binding: ListItemBinding
        get() = _binding!!

    /**
     * Injection must come first because the layout listener reaches updateTotalLabel, which uses
     * fontScaleProvider.
     */
    init {
        (context.applicationContext as AbstractApplication).appComponent.inject(this)

        _binding = ListItemBinding.inflate(LayoutInflater.from(context), this, true)
        // The listener is never removed, so the overlap check runs again on every global layout.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            checkTotalOverflow()
        }
    }

    /**
     * If the "Total" label and the total value overlap, the label text is updated.
     */
    private fun checkTotalOverflow() {
        val labelView = binding.status
        val valueView = binding.total
        // The limit comes from a dimension resource, falling back to 0 when resources is null.
        if (labelView.overlapsOnScreen(valueView, resources?.getDimension(R.dimen.product_price_max_width)?.toInt() ?: 0))
            updateTotalLabel()
    }

    /**
     * Update "Total" label according to the current font scale.
     */
    fun updateTotalLabel() {
        // With a large font scale the multiline label string is used, otherwise the single-line
        // one.
        if (fontScaleProvider.isFontScaleLarge()) {
            binding.status.setText(com.alnolia.ssa.R.string.total_with_colon_multiline)
        } else {
            binding.status.setText(com.alnolia.ssa.R.string.total_with_colon)
        }
    }

    /**
     * @param price The colleague discount total. If <b>null</b> is passed the views will be hidden.
     */
    fun setColleagueDiscountTotal(price: Double?) {
        // Null hides both title and subtitle; any other value shows them and sets the subtitle
        // text.
        if (price == null) {
            binding.title.visibility = View.GONE
            binding.subtitle.visibility = View.GONE
        } else {
            binding.title.visibility = View.VISIBLE
            binding.subtitle.visibility = View.VISIBLE
            binding.subtitle.text = getColleagueDiscountsPrice(price)
        }
    }

    /**
     * A zero price gives the literal "£0.00"; any other value goes through the price_template5
     * format string.
     */
    private fun getColleagueDiscountsPrice(price: Double) =
            if (price != 0.0) String.format(resources.getString(R.string.price_template5), price)
            else "£0.00"

    fun setSavings(savings: Double) {
        binding.quantity.text = if (savings != 0.0) {
            String.format(resources.getString(R.string.price_template5), savings)
        } else {
            "£0.00"
        }
    }

    fun setSubtotal(price: Double) {
        // Subtotal and total both use formatPrice, unlike savings and discount, which use the
        // format resource.
        binding.date.text = formatPrice(price, context)
    }

    fun setTotal(price: Double) {
        binding.total.text = formatPrice(price, context)
    }

    fun setWithNectarSavings(amount: BigDecimal) {
        // compareTo treats 0 and 0.00 as equal, whereas equals would not because their scales
        // differ.
        if (amount.compareTo(BigDecimal.ZERO) == 0) {
            binding.icon.visibility = View.GONE
            binding.caption.visibility = View.GONE
        } else {
            val caption = resources.getString(R.string.with_nectar_savings)
            val fieldValue = java.lang.String.format(caption, amount)

            val spannable = SpannableString(fieldValue)
            // The bold range starts at a fixed offset of 10 and covers "£" plus the amount, so
            // 1.50 bolds characters 10 to 15; the formatted caption must be at least that long or
            // setSpan throws.
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                10,
                10 + "£$amount".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.caption.text = spannable

            binding.icon.visibility = View.VISIBLE
            binding.caption.visibility = View.VISIBLE
        }
    }

    companion object {

        const val LINE_LIMIT = 8
    }
}
