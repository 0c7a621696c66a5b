/*
 * Builds a RecyclerView list of Nectar offers grouped by date, with a spacer row at the top and a
 * load-more row and one button row after the offers. setOffers flattens a date-keyed map into
 * header and offer items. getItemViewType maps each position to a row kind by its offset from that
 * list, onCreateViewHolder inflates the matching layout and onBindViewHolder fills it. Offer cards
 * show either a price layout or a points layout, and with a large font the injected constraint set
 * re-anchors their text views. showFooter and offerCount are set by the host without any notify
 * call, so they only take effect on the next bind.
 */
package app.nectar2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.api.AnalyticsEvents
import app.api.AnalyticsService
import ui.GlideWrapperProvider
import app.layout2.ConstraintSetWrapper
import app.layout2.FontScaleProvider
import com.alnolia.ssa.R
import com.alnolia.ssa.domain.models.NectarOffer
import com.alnolia.ssa.domain.models.NectarOfferType
import com.alnolia.ssa.presentation.AbstractApplication
import com.alnolia.ssa.presentation.views.shared.FlatButton
import java.util.Date
import javax.inject.Inject

/**
 * Row positions are offset by one from the offers list because position 0 is the spacer, so an
 * offer item at index i is shown at position i + 1.
 */
class NectarOffersAdapter(
    private val context: Context,
    private val presenter: OfferPresenter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Offer cards have no constant of their own: they get the default type from
     * super.getItemViewType, which the else branch in onCreateViewHolder turns into an offer card.
     */
    companion object {
        private const val VIEW_TYPE_SWITCH = 1
        private const val VIEW_TYPE_LEARN_MORE = 2
        private const val VIEW_TYPE_HEADER = 3
        private const val VIEW_TYPE_SPACER = 4
        private const val VIEW_TYPE_LOAD_MORE = 5
    }

    /**
     * The lateinit fields are filled by the inject call in init, so they are set before any view
     * holder is created or bound.
     */
    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var constraintSet: ConstraintSetWrapper

    @Inject
    lateinit var fontScaleProvider: FontScaleProvider

    @Inject
    lateinit var glideWrapperProvider: GlideWrapperProvider

    /**
     * Chooses the bottom button row (price button when true, points button when false) and, with
     * offerCount, whether the load-more row takes any space.
     */
    private var showFooter = false
    /**
     * Read in onBindViewHolder for load-more visibility, and passed to MoreOffersViewHolder when
     * it is created, where it fixes that holder's plural text.
     */
    private var offerCount: Int = 0

    /**
     * Holds Item.HeaderItem and Item.OfferItem values typed as Any, so each read casts by row
     * kind.
     */
    private var offers: List<Any> = emptyList()

    /**
     * The cast requires the application context to be an AbstractApplication; any other type
     * throws ClassCastException here.
     */
    init {
        (context.applicationContext as AbstractApplication).appComponent.inject(this)
    }

    /**
     * One inflated layout holds both the price and the points sub-layouts, and bind shows one and
     * hides the other.
     */
    class OfferCardViewHolder(val parentView: ConstraintLayout) : RecyclerView.ViewHolder(parentView) {

        fun bind(
            glideWrapperProvider: GlideWrapperProvider,
            item: Item.OfferItem,
            fontScaleProvider: FontScaleProvider,
            constraintSetWrapper: ConstraintSetWrapper,
            canUseCompose: Boolean
        ) {
            val real = item.offer

            val priceLayout = parentView.findViewById<ConstraintLayout>(R.id.offers_layout_price)
            val pointLayout = parentView.findViewById<ConstraintLayout>(R.id.offers_layout_point)

            // Each branch sets both visibilities, so a holder recycled from the other offer type
            // does not keep its old sub-layout on screen.
            when (real.type) {
                NectarOfferType.Price -> {
                    pointLayout.visibility = View.GONE
                    priceLayout.visibility = View.VISIBLE
                    drawPriceView(priceLayout, glideWrapperProvider, real, fontScaleProvider, constraintSetWrapper, canUseCompose)
                }
                NectarOfferType.Point -> {
                    priceLayout.visibility = View.GONE
                    pointLayout.visibility = View.VISIBLE
                    bindPointOffer(pointLayout, glideWrapperProvider, real, fontScaleProvider, constraintSetWrapper)
                }
            }
        }

        /**
         * canUseCompose comes from presenter.isActive and picks either the Compose unit-price view
         * or the classic text views; the other one is set to GONE.
         */
        private fun drawPriceView(
            itemLayout: ConstraintLayout,
            glideWrapperProvider: GlideWrapperProvider,
            offer: NectarOffer, fontScaleProvider: FontScaleProvider,
            constraintSet: ConstraintSetWrapper,
            canUseCompose: Boolean
        ) {
            val price: TextView = itemLayout.findViewById(R.id.offers_tv_price)
            val titleBody: TextView = itemLayout.findViewById(R.id.offers_tv_title_body)
            val image: ImageView = itemLayout.findViewById(R.id.offers_iv)
            val originalPrice: TextView = itemLayout.findViewById(R.id.offers_tv_original_price)
            val unitPricingLayout: ConstraintLayout = itemLayout.findViewById(R.id.unit_price_layout)
            val originalUnitPrice: TextView = unitPricingLayout.findViewById(R.id.offers_tv_original_unit_price)
            val nectarUnitPrice: TextView = unitPricingLayout.findViewById(R.id.offers_tv_nectar_unit_price)
            val nectarUnitPriceCompose: ComposeView = itemLayout.findViewById(R.id.offers_unit_pricing_view)

            if (canUseCompose) {
                unitPricingLayout.visibility = View.GONE
                nectarUnitPriceCompose.visibility = View.VISIBLE
                // A null unitPricing gives empty per-unit labels through orEmpty, so the
                // composable always gets non-null strings.
                nectarUnitPriceCompose.setContent {
                    NectarUnitPrice(
                        originalPrice = offer.originalPrice,
                        nectarPrice = offer.displayTitleText,
                        originalPricePerUnit = offer.unitPricing?.originalPricePerUnitLabel.orEmpty(),
                        nectarPricePerUnit = offer.unitPricing?.nectarPricePerUnitLabel.orEmpty()
                    )
                }
            } else {
                unitPricingLayout.visibility = View.VISIBLE
                nectarUnitPriceCompose.visibility = View.GONE
                price.text = offer.displayTitleText
                originalPrice.text = offer.originalPrice
                originalUnitPrice.visibility = View.GONE
                nectarUnitPrice.visibility = View.VISIBLE
            }

            titleBody.text = offer.productDesc
            glideWrapperProvider.loadImage(itemLayout, offer.image, R.drawable.ic_avatar_grey, image)
            // Constraints are applied after the texts and image are set, as the last step of a
            // price bind.
            applyPriceConstraints(itemLayout, fontScaleProvider, constraintSet)
        }

        /**
         * Fills the points sub-layout with the description, image and the display title as the
         * points price, then applies the large-font constraints.
         */
        private fun bindPointOffer(itemLayout: ConstraintLayout, glideWrapperProvider: GlideWrapperProvider, offer: NectarOffer, fontScaleProvider: FontScaleProvider, constraintSet: ConstraintSetWrapper) {
            val titleBody: TextView = itemLayout.findViewById(R.id.offers_point_tv_title_body)
            val image: ImageView = itemLayout.findViewById(R.id.offers_point_iv)
            val price: TextView = itemLayout.findViewById(R.id.offers_point_tv_price)

            titleBody.text = offer.productDesc
            glideWrapperProvider.loadImage(itemLayout, offer.image, R.drawable.ic_avatar_grey, image)
            price.text = offer.displayTitleText
            applyPointConstraints(itemLayout, fontScaleProvider, constraintSet)
        }

        // With a large font the points price is moved below the title.
        private fun applyPointConstraints(
            itemLayout: ConstraintLayout,
            fontScaleProvider: FontScaleProvider,
            constraintSet: ConstraintSetWrapper
        ) {
            val textViewTo: TextView = itemLayout.findViewById(R.id.offers_point_tv_price)
            val textViewFrom: TextView = itemLayout.findViewById(R.id.offers_point_tv_title)
            val rootLayout: ConstraintLayout = itemLayout.findViewById(R.id.offer_content_layout)

            // Only the large-font case edits constraints; otherwise the layout is left as it is.
            if (fontScaleProvider.isLargeFont()) {
                // clone copies the current constraints of offer_content_layout, so only the
                // anchors changed below differ when applyTo writes them back.
                constraintSet.clone(rootLayout)

                // The old start and top anchors are cleared first so that the new ones replace
                // them.
                constraintSet.clear(textViewTo.id, ConstraintSet.START)
                constraintSet.clear(textViewTo.id, ConstraintSet.TOP)

                // The price top sits 8 px below the title bottom and its start lines up with the
                // title start, so it stacks under the title.
                constraintSet.connect(textViewTo.id, ConstraintSet.TOP, textViewFrom.id, ConstraintSet.BOTTOM, 8)
                constraintSet.connect(textViewTo.id, ConstraintSet.START, textViewFrom.id, ConstraintSet.START, 0)

                // After applyTo, the price view's alpha is 1.
                constraintSet.setAlpha(textViewTo.id, 1f)

                constraintSet.applyTo(rootLayout)
            }
        }

        // With a large font both prices are stacked at the start of the unit price layout.
        private fun applyPriceConstraints(
            itemLayout: ConstraintLayout,
            fontScaleProvider: FontScaleProvider,
            constraintSet: ConstraintSetWrapper
        ) {
            // The set is cloned from and applied to unit_price_layout, so these anchors are read
            // relative to that layout, with PARENT_ID meaning it.
            val unitPriceTextLayout: ConstraintLayout = itemLayout.findViewById(R.id.unit_price_layout)
            val textViewTo: TextView = itemLayout.findViewById(R.id.offers_tv_original_price)
            val textViewFrom: TextView = itemLayout.findViewById(R.id.offers_tv_nectar_price)
            val textViewTo2: TextView = itemLayout.findViewById(R.id.offers_tv_price)
            val textViewFrom2: ConstraintLayout =  itemLayout.findViewById(R.id.offers_tv_nectar_price_layout)

            if (fontScaleProvider.isLargeFont()) {
                // Both price views are moved to the parent start, each with an 8 margin below its
                // anchor. The original price is placed under the nectar price, and the price view
                // under the nectar price layout. Both are forced VISIBLE with alpha 1, and this
                // overrides the GONE and VISIBLE values set in drawPriceView.
                constraintSet.clone(unitPriceTextLayout)

                // TOP is not cleared because the connect call below sets a new top anchor.
                constraintSet.clear(textViewTo.id, ConstraintSet.START)
                constraintSet.clear(textViewTo.id, ConstraintSet.BOTTOM)

                constraintSet.connect(textViewTo.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
                constraintSet.connect(textViewTo.id, ConstraintSet.TOP, textViewFrom.id, ConstraintSet.BOTTOM, 8)
                constraintSet.setAlpha(textViewTo.id, 1f)
                constraintSet.setVisibility(textViewTo.id, View.VISIBLE)


                constraintSet.clear(textViewTo2.id, ConstraintSet.START)
                constraintSet.clear(textViewTo2.id, ConstraintSet.BOTTOM)

                constraintSet.connect(textViewTo2.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
                constraintSet.connect(textViewTo2.id, ConstraintSet.TOP, textViewFrom2.id, ConstraintSet.BOTTOM, 8)
                constraintSet.setAlpha(textViewTo2.id, 1f)
                constraintSet.setVisibility(textViewTo2.id, View.VISIBLE)

                constraintSet.applyTo(unitPriceTextLayout)
            }
        }
    }

    /**
     * bind sets the click listener on each call, replacing the previous one, so a recycled holder
     * never fires twice.
     */
    class PriceButtonViewHolder(
        private val view: ConstraintLayout,
        private val presenter: OfferPresenter,
        private val analyticsService: AnalyticsService
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Tracks NectarPricesTCSTapped, then calls presenter.bindCallback with ScoreKind.Price.
         */
        private fun onPriceClick(holder: PriceButtonViewHolder, view: View) {
            holder.analyticsService.track(AnalyticsEvents.NectarPricesTCSTapped)
            holder.presenter.bindCallback(ScoreKind.Price)
        }

        fun bind() {
            view.findViewById<Button>(R.id.offers_btn_nectar_prices).setOnClickListener { onPriceClick(this, it) }
        }
    }

    /**
     * Same pattern as the price button, with NectarPointsTCSTapped and ScoreKind.Point.
     */
    class PointsButtonViewHolder(
        private val view: ConstraintLayout,
        private val presenter: OfferPresenter,
        private val analyticsService: AnalyticsService
    ) : RecyclerView.ViewHolder(view) {

        private fun onPointClick(holder: PointsButtonViewHolder, view: View) {
            holder.analyticsService.track(AnalyticsEvents.NectarPointsTCSTapped)
            holder.presenter.bindCallback(ScoreKind.Point)
        }

        fun bind() {
            view.findViewById<Button>(R.id.offers_btn_nectar_points).setOnClickListener { onPointClick(this, it) }
        }
    }

    /**
     * The month text is whatever Item.HeaderItem.toString returns for the header built from a date
     * key.
     */
    class HeaderViewHolder(private val view: ConstraintLayout) : RecyclerView.ViewHolder(view) {

        fun bind(item: Item.HeaderItem) {
            val textView = view.findViewById<TextView>(R.id.offers_tv_month)
            textView.text = item.toString()
        }
    }

    /**
     * Shows itself when the bound offer is a price offer and collapses to GONE at 0 by 0 for a
     * points offer, keeping its last measured size to restore later.
     */
    class SpacerViewHolder(
        private val view: ConstraintLayout,
        private val presenter: OfferPresenter
    ) : RecyclerView.ViewHolder(view) {
        /**
         * A saved width and height of 0 both mean no size has been saved yet.
         */
        private var previousHeight = 0
        private var previousWidth = 0
        fun bind(item: Item.OfferItem, itemView: View) {
            val state = item.offer.type

            if (state == NectarOfferType.Price) {
                itemView.visibility = View.VISIBLE

                // For example, a spacer laid out at 360 by 16 and then bound to a points offer
                // saves 360 and 16; a later price bind restores 360 by 16. If it was collapsed
                // before its first layout, both saved values are 0 and its layout params are left
                // unchanged.
                if (previousWidth != 0 || previousHeight != 0) {
                    itemView.layoutParams.height = previousHeight
                    itemView.layoutParams.width = previousWidth
                }
            } else {
                itemView.visibility = View.GONE
                // The size is read before the params are zeroed, because width and height report
                // the last layout pass.
                previousWidth = itemView.width
                previousHeight = itemView.height
                itemView.layoutParams.height = 0
                itemView.layoutParams.width = 0
            }
        }

    }

    /**
     * listSize is fixed when the holder is created, so the button text keeps that count until a
     * new holder is inflated.
     */
    class MoreOffersViewHolder(private val view: ConstraintLayout, private val presenter: OfferPresenter, private val context: Context, private val listSize: Int) : RecyclerView.ViewHolder(view) {
        private fun onMoreClicked(holder: MoreOffersViewHolder, view: View) {
            holder.presenter.onOptInClicked()
        }

        fun bind() {
            val offerCount = view.findViewById<TextView>(R.id.offers_tv_see_more)

            // The count text is set only when the layout contains offers_tv_see_more.
            if (offerCount != null) {
                // listSize is both the plural quantity and the format argument; a count of 3 picks
                // the plural form and puts 3 into it.
                offerCount.text = context.resources.getQuantityString(R.plurals.loadOfferButtonText, listSize, listSize)
            }

            view.findViewById<FlatButton>(R.id.offers_btn_load_more).setOnClickListener { onMoreClicked(this, it) }
        }
    }

    /**
     * Dispatches on the holder class, not on the view type, and reads offers at position - 1 for
     * header and offer rows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PriceButtonViewHolder -> {
                holder.bind()
            }
            is PointsButtonViewHolder -> {
                holder.bind()
            }
            is MoreOffersViewHolder -> {
                // For example, offerCount 5 with showFooter true shows the row at full width; with
                // offerCount 0 or showFooter false it is given 0 by 0 params and its visibility is
                // not changed.
                val response = offerCount > 0 && showFooter
                if (response) {
                    holder.itemView.visibility = View.VISIBLE
                    // New params are set on every bind, so a holder collapsed earlier opens again
                    // once both conditions hold.
                    holder.itemView.layoutParams =
                        RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT
                        )
                } else {
                    holder.itemView.layoutParams =
                        RecyclerView.LayoutParams(0, 0)
                }
                holder.bind()
            }
            is HeaderViewHolder -> {
                // position - 1 skips the spacer at position 0.
                holder.bind(offers[position - 1] as Item.HeaderItem)
            }
            is SpacerViewHolder -> {
                // The spacer binds to the last entry of offers. Because setOffers puts each date's
                // offers after its header, that entry is an OfferItem unless the latest date had
                // an empty list. In that case, or when offers is empty, bind is skipped and the
                // spacer keeps its earlier state.
                if (offers.isNotEmpty() && offers[offers.size - 1] is Item.OfferItem) {
                    val item = offers[offers.size - 1] as Item.OfferItem
                    holder.bind(item, holder.itemView)
                }
            }
            is OfferCardViewHolder -> {
                // Card clicks only send the MoreOffersClicked analytics event.
                holder.parentView.setOnClickListener { onMoreOffersClick(this, it) }
                // presenter.isActive is read on each bind, so a change takes effect as cards are
                // rebound.
                holder.bind(glideWrapperProvider, offers[position - 1] as Item.OfferItem, fontScaleProvider, constraintSet, presenter.isActive)
            }
        }
    }

    private fun onMoreOffersClick(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, view: View) {
        analyticsService.track(AnalyticsEvents.MoreOffersClicked)
    }

    /**
     * Inflates the layout for each view type without attaching it to parent; RecyclerView adds it
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SWITCH -> {
                val itemLayout = LayoutInflater.from(parent.context).inflate(R.layout.fragment_nectar_prices_offers_button_price, parent, false) as ConstraintLayout
                PriceButtonViewHolder(itemLayout, presenter, analyticsService)
            }
            VIEW_TYPE_LEARN_MORE -> {
                val itemLayout = LayoutInflater.from(parent.context).inflate(R.layout.fragment_nectar_prices_offers_button_point, parent, false) as ConstraintLayout
                PointsButtonViewHolder(itemLayout, presenter, analyticsService)
            }
            VIEW_TYPE_HEADER -> {
                val itemLayout = LayoutInflater.from(parent.context).inflate(R.layout.fragment_nectar_prices_offers_header_item, parent, false) as ConstraintLayout
                HeaderViewHolder(itemLayout)
            }
            VIEW_TYPE_SPACER -> {
                val itemLayout = LayoutInflater.from(parent.context).inflate(R.layout.fragment_nectar_prices_offers_spacer_item, parent, false) as ConstraintLayout
                SpacerViewHolder(itemLayout, presenter)
            }
            VIEW_TYPE_LOAD_MORE -> {
                val itemLayout = LayoutInflater.from(parent.context).inflate(R.layout.fragment_nectar_prices_offers_button_load_more, parent, false) as ConstraintLayout
                // offerCount is captured here at creation, not at bind.
                MoreOffersViewHolder(itemLayout, presenter, parent.context, offerCount)
            }
            else -> {
                val itemLayout = LayoutInflater.from(parent.context).inflate(R.layout.fragment_nectar_prices_offers_item, parent, false) as ConstraintLayout
                OfferCardViewHolder(itemLayout)
            }
        }
    }

    /**
     * Does not notify the adapter; the footer state is read again at the next getItemViewType and
     * bind.
     */
    fun setShowFooter(showFooter: Boolean) {
        this.showFooter = showFooter
    }

    fun setOfferCount(count: Int) {
        offerCount = count
    }

    /**
     * toSortedMap orders the keys by natural Date order. For example, keys d2 to [a] and d1 to [b,
     * c] with d1 before d2 give [Header(d1), b, c, Header(d2), a].
     */
    fun setOffers(newOffers: Map<Date, List<NectarOffer>>) {
        val sortedMap = newOffers.toSortedMap()
        val data = mutableListOf<Any>()
        sortedMap.forEach { (k, v) ->
            data.addAll(listOf(Item.HeaderItem(k)) + v.map { Item.OfferItem(it) })
        }

        // List equality compares element by element with each item's equals, so an equal list
        // skips the full refresh.
        if (offers == data) return

        offers = data
        // Every row is rebound, including the spacer, load-more and button rows.
        notifyDataSetChanged()
    }

    /**
     * Three extra rows are added: the spacer, load-more and button rows. For example, 4 items give
     * 7 rows: 0 spacer, 1 to 4 items, 5 load-more and 6 button.
     */
    override fun getItemCount() = offers.size + 3

    // Position 0 is a spacer, then the offer rows, then the load-more row and a closing button row.
    override fun getItemViewType(position: Int): Int {
        return when {
            // The last two positions are checked before offers is indexed, so offers[position - 1]
            // is read only for positions 1 to offers.size. With an empty list the count is 3:
            // spacer, load-more, button.
            position == offers.size + 2 && showFooter ->
                VIEW_TYPE_SWITCH
            position == offers.size + 2 && !showFooter ->
                VIEW_TYPE_LEARN_MORE
            position == offers.size + 1 ->
                VIEW_TYPE_LOAD_MORE
            position == 0 ->
                VIEW_TYPE_SPACER
            // Offer items fall through to the default type, which the else branch in
            // onCreateViewHolder inflates as an offer card.
            offers[position - 1] is Item.HeaderItem ->
                VIEW_TYPE_HEADER
            else ->
                super.getItemViewType(position)
        }
    }
}
