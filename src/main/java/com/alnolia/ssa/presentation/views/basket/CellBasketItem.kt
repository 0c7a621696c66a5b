/*
 * Shows one basket product as a row: its name, quantity, image, promotion lines and either a
 * nectar price pair or a single plain price. The constructor injects dependencies, inflates the
 * layout and may restack the nectar prices for large fonts. bindProductItem is the entry point. It
 * fills the text and image, then calls bindPromoTags and bindPrice. bindPrice picks
 * bindNectarPrice or bindStandardPrice from the item's nectar type, and each of these sets the
 * visibility of the footer and summary rows it depends on, so binding again with another type
 * replaces the earlier state.
 */
package com.alnolia.ssa.presentation.views.basket

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.alnolia.ssa.R
import com.alnolia.ssa.domain.models.NectarType
import com.alnolia.ssa.domain.models.ProductItem
import com.alnolia.ssa.domain.models.PromoTag
import com.alnolia.ssa.presentation.AbstractApplication
import app.binding.ItemSummaryBinding
import app.layout2.ConstraintSetWrapper
import app.layout2.FontScaleProvider
import ui.GlideWrapperProvider
import javax.inject.Inject
import app.config.SecureStorageProvider

/**
 * A single cell representation for a basket item.
 */
class CellBasketItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The four injected fields are set by the inject call in init. They must not be read before
     * it, or the lateinit access throws.
     */
    @Inject
    lateinit var glideWrapperProvider: GlideWrapperProvider

    @Inject
    lateinit var secureStorageProvider: SecureStorageProvider

    @Inject
    lateinit var fontScaleProvider: FontScaleProvider

    @Inject
    lateinit var constraintSet: ConstraintSetWrapper

    /**
     * This is null only until the inflate in init. After construction, binding always returns the
     * inflated layout, while an earlier read through binding throws a NullPointerException.
     */
    private var _binding: ItemSummaryBinding? = null

    val binding: ItemSummaryBinding
        get() = _binding!!

    /**
     * The application context must be an AbstractApplication, or this cast throws a
     * ClassCastException. Injection has to come before applyFontScaleLayout, which reads
     * fontScaleProvider and constraintSet.
     */
    init {
        (context.applicationContext as AbstractApplication).appComponent.inject(this)

        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        _binding = ItemSummaryBinding.inflate(LayoutInflater.from(context), this, true)

        applyFontScaleLayout()
    }

    /**
     * Joins each tag's coloured title into one builder, with newlines between titles, and freezes
     * the result as an immutable SpannedString. For example, tags titled "A" and "B" give "A\nB",
     * with each line in its own tag's colour.
     */
    private fun buildPromoText(promoTags: List<PromoTag>) =
        SpannedString.valueOf(
            promoTags.joinTo(SpannableStringBuilder(), separator = "\n") {
                it.promoTagSpan()
            }
        )

    /**
     * getColour() supplies a colour resource id that ContextCompat resolves for the current
     * context. The span covers the whole title, from 0 to title.length, and the exclusive flags
     * keep text added at either edge uncoloured.
     */
    private fun PromoTag.promoTagSpan(): CharSequence {
        val span = SpannableString(title)
        span.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    getColour()
                )
            ),
            0,
            title.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span
    }

    private fun bindPromoTags(promoTags: List<PromoTag>?, isRedPromotionEnabled: Boolean) {
        val promosToDisplay =
            promoTags?.filter {
                // && binds tighter than ||, so PURPLE tags always pass, RED tags pass only when
                // isRedPromotionEnabled is true, and every other type is dropped. For example,
                // [PURPLE, RED] with the flag false leaves only the PURPLE tag.
                it.type == PromoTag.PromoType.PURPLE || isRedPromotionEnabled && it.type == PromoTag.PromoType.RED
            }

        // A null tag list, or one whose tags are all filtered out, hides the promotion text, so
        // buildPromoText is never given an empty list.
        if (promosToDisplay.isNullOrEmpty()) {
            binding.priceText.visibility = View.GONE
        } else {
            binding.priceText.visibility = View.VISIBLE
            binding.priceText.text =
                buildPromoText(promosToDisplay)
        }
    }

    /**
     * Shows the label in textOne, the original unit price in textFour and the modified unit price
     * in textThree. Both prices are converted to Float before they fill the format strings.
     */
    private fun bindNectarPrice(productItem: ProductItem, nectarType: NectarType) {
        binding.footerText.visibility = View.GONE
        binding.summaryRow.layout.visibility = View.VISIBLE
        binding.summaryRow.textOne.visibility = View.VISIBLE
        binding.summaryRow.textOne.text = resources.getString(R.string.nectar_price_description)

        binding.summaryRow.textFour.text = String.format(
            resources.getString(R.string.product_price),
            productItem.nectarPrice.originalUnitPrice.toFloat()
        )
        binding.summaryRow.textThree.text = String.format(
            resources.getString(R.string.nectar_product_price),
            productItem.nectarPrice.modifiedUnitPrice.toFloat()
        )
        // textTwo appears only for the everyone price and textFive only for the personalised
        // price, so the two markers never show together.
        when (nectarType) {
            NectarType.NECTAR_FOR_EVERYONE_PRICE -> {
                binding.summaryRow.textTwo.visibility = View.VISIBLE
                binding.summaryRow.textFive.visibility = View.GONE
            }
            NectarType.PERSONALISED_NECTAR_PRICE -> {
                binding.summaryRow.textTwo.visibility = View.GONE
                binding.summaryRow.textFive.visibility = View.VISIBLE
            }
            else -> {
                binding.summaryRow.textTwo.visibility = View.GONE
                binding.summaryRow.textFive.visibility = View.GONE
            }
        }
    }

    /**
     * Hides the whole nectar summary row, including its labels, and shows productItem.price in the
     * footer using the same product_price format string.
     */
    private fun bindStandardPrice(productItem: ProductItem) {
        binding.footerText.visibility = View.VISIBLE
        binding.summaryRow.textFive.visibility = View.GONE
        binding.summaryRow.textTwo.visibility = View.GONE
        binding.summaryRow.textOne.visibility = View.GONE
        binding.summaryRow.layout.visibility = View.GONE
        binding.footerText.text = String.format(
            resources.getString(R.string.product_price),
            productItem.price
        )
    }

    private fun bindPrice(productItem: ProductItem) {
        // NO_NECTAR_PRICE_PROVIDED takes the plain footer price, and the other two types take the
        // nectar summary row.
        when (productItem.nectarPrice.nectarType) {
            NectarType.NECTAR_FOR_EVERYONE_PRICE -> {
                bindNectarPrice(productItem, NectarType.NECTAR_FOR_EVERYONE_PRICE)
            }
            NectarType.PERSONALISED_NECTAR_PRICE -> {
                bindNectarPrice(productItem, NectarType.PERSONALISED_NECTAR_PRICE)
            }
            NectarType.NO_NECTAR_PRICE_PROVIDED -> {
                bindStandardPrice(productItem)
            }
        }
    }

    /**
     * Stacks the nectar prices below their labels when a large font scale is in use.
     */
    fun applyFontScaleLayout() {
        // The constraints change only for large font scales. Otherwise the layout keeps its XML
        // constraints, and nothing here restores them if this is called again.
        if (fontScaleProvider.isLargeFontScale()) {
            constraintSet.apply {
                // clone copies the summary row's current constraints into the wrapper. The edits
                // below apply only after applyTo writes them back.
                clone(binding.summaryRow.layout)
                // textFour's old start and bottom links are cleared. It is then pinned to the
                // parent's start, 8 below textOne, with zero bias and MATCH_CONSTRAINT width, so
                // it fills the row under its label.
                clear(binding.summaryRow.textFour.id, ConstraintSet.START)
                clear(binding.summaryRow.textFour.id, ConstraintSet.BOTTOM)
                connect(
                    binding.summaryRow.textFour.id,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START,
                    0
                )
                connect(
                    binding.summaryRow.textFour.id,
                    ConstraintSet.TOP,
                    binding.summaryRow.textOne.id,
                    ConstraintSet.BOTTOM,
                    8
                )
                setHorizontalBias(binding.summaryRow.textFour.id, 0f)
                constrainWidth(binding.summaryRow.textFour.id, ConstraintSet.MATCH_CONSTRAINT)

                // textThree is moved the same way, but it sits 8 below panel instead of below
                // textOne.
                clear(binding.summaryRow.textThree.id, ConstraintSet.START)
                clear(binding.summaryRow.textThree.id, ConstraintSet.BOTTOM)
                connect(
                    binding.summaryRow.textThree.id,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START,
                    0
                )
                connect(
                    binding.summaryRow.textThree.id,
                    ConstraintSet.TOP,
                    binding.summaryRow.panel.id,
                    ConstraintSet.BOTTOM,
                    8
                )
                setHorizontalBias(binding.summaryRow.textThree.id, 0f)
                constrainWidth(binding.summaryRow.textThree.id, ConstraintSet.MATCH_CONSTRAINT)
                applyTo(binding.summaryRow.layout)
            }
            // Adds 30 pixels of extra line spacing to the title, keeping a multiplier of 1.
            binding.titleText.setLineSpacing(30f, 1f)
        }
    }

    fun bindProductItem(productItem: ProductItem, isRedPromotionEnabled: Boolean) {
        binding.subtitleText.text = productItem.quantity.toString()

        binding.titleText.text = productItem.name

        // The image is cleared to transparent before the load starts, so the earlier product's
        // picture is replaced, with a large placeholder resource passed to the loader.
        binding.iconImage.setImageResource(android.R.color.transparent)
        glideWrapperProvider.loadImage(
            this,
            productItem.imageURL,
            R.drawable.ic_placeholder_large,
            binding.iconImage
        )

        // Promotions and price are bound separately. Each sets its own views' visibility, so
        // neither depends on the other's result.
        bindPromoTags(productItem.promoTags, isRedPromotionEnabled)
        bindPrice(productItem)
    }
}
