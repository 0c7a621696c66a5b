/*
 * Shows store rows in a RecyclerView, with a location prompt row at position 0 and, in two of the
 * three sort modes, a footer row at the end. The submit methods sort the incoming list, choose a
 * SortMode and redraw every row. That mode then sets the row count, each row's view type and which
 * views the prompt and footer show. Store rows read the list at position minus one to skip the
 * prompt. The prompt button checks the fine-location permission and calls whichever listener is
 * set, and the footer's load-more switches to the longer distance list.
 */
package app.storelocator

import android.content.Context
import com.alnolia.ssa.R
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.api.AnalyticsService
import app.api.StoreListAction
import app.binding.ButtonWithLabelsBinding
import app.binding.FindStoreFooterBinding
import app.binding.TextGroupBinding
import app.shopping.DistanceFormatter
import com.alnolia.ssa.domain.models.StoreData

class StoreListAdapter(private val context: Context, private val analyticsService: AnalyticsService) :
        RecyclerView.Adapter<StoreListAdapter.StoreViewHolder>() {

    private companion object {
        /**
         * Its value 3 differs from singleItemType 1 and storeItemType 2, so onCreateViewHolder can
         * tell the three row kinds apart.
         */
        const val footerType = 3
    }

    /**
     * The submit methods and the footer's load-more click set the mode.
     */
    enum class SortMode {
        AlphabeticalList, // List sorted by name, the footer shows the not-found prompt
        ShorterListByLocation, // Short list sorted by distance, more items can be loaded from the footer
        LongerListByLocation // Longer list sorted by distance, no footer
    }

    /**
     * Both listeners are optional; when the matching one is null, the result of a permission check
     * is dropped.
     */
    private var onPermissionGranted: PermissionGrantedListener? = null
    private var onPermissionDenied: PermissionDeniedListener? = null

    fun setOnPermissionGranted(onPermissionGranted: PermissionGrantedListener?) {
        this.onPermissionGranted = onPermissionGranted
    }

    fun setOnPermissionDenied(onPermissionDenied: PermissionDeniedListener?) {
        this.onPermissionDenied = onPermissionDenied
    }

    /**
     * The check runs on every prompt button tap, so a permission granted since the last tap is
     * picked up.
     */
    private fun checkLocationPermission() {
        val permissionCheck = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION")

        if (permissionCheck == PackageManager.PERMISSION_GRANTED)
            onPermissionGranted?.onGranted()
        else onPermissionDenied?.onDenied()
    }

    /**
     * A distance list with more stores than this starts collapsed to this many rows, with a
     * load-more footer.
     */
    private val threshold = 3
    private var stores: List<StoreData> = listOf()
    private var sortMode = SortMode.AlphabeticalList
    /**
     * The largest number of store rows the longer distance mode shows, including after load-more.
     */
    private val collapsedCount = 10

    /**
     * Besides naming view types, these two values also serve as row counts in getItemCount.
     */
    private val singleItemType = 1
    private val storeItemType = 2

    /**
     * Gives the smaller of the list size and the limit: 5 stores with limit 3 give 3, and 2 stores
     * give 2.
     */
    private fun limitedCount(limit: Int) = if (stores.size < limit) stores.size else limit

    private fun updateStores(new: List<StoreData>) {
        stores = new
        // Every row is redrawn because a new mode can change the row count and the type of any
        // row, not only the data.
        notifyDataSetChanged()
    }

    fun submitStoresByDistance(storeList: List<StoreData>) {
        // For example, 5 stores pick the shorter mode, while 3 stores are not above the threshold
        // and go straight to the longer mode with no footer.
        sortMode = when {
            storeList.size > threshold -> SortMode.ShorterListByLocation
            else -> SortMode.LongerListByLocation
        }

        // sortedWith returns a new sorted list, so the caller's list keeps its order.
        updateStores(storeList.sortedWith(DistanceComparator()))
    }

    fun submitStoresAlphabetical(storeList: List<StoreData>) {
        sortMode = SortMode.AlphabeticalList
        updateStores(storeList.sortedWith(NameComparator()))
    }

    /**
     * Here the value 2 of storeItemType counts the prompt and footer rows, and the value 1 of
     * singleItemType counts the prompt alone. With 12 stores the alphabetical list has 14 rows,
     * the collapsed distance list has 3 + 2 = 5, and the expanded one has 10 + 1 = 11.
     */
    override fun getItemCount() = when (sortMode) {
        SortMode.AlphabeticalList -> {
            stores.size + storeItemType
        }

        SortMode.ShorterListByLocation -> {
            limitedCount(threshold) + storeItemType
        }

        SortMode.LongerListByLocation -> {
            limitedCount(collapsedCount) + singleItemType
        }
    }

    /**
     * The longer mode has no footer, so every row after the prompt is a store. In the other modes
     * the last row is the footer: an empty alphabetical list has 2 rows, so position 1 is the
     * footer.
     */
    override fun getItemViewType(position: Int) = when (sortMode) {
        SortMode.LongerListByLocation -> if (position == 0) singleItemType else storeItemType

        else -> when (position) {
            0 -> singleItemType

            itemCount - 1 -> footerType

            else -> storeItemType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val inflater = LayoutInflater.from(context)
        // Any view type other than prompt or footer gets a store row inflated from the summary
        // layout.
        return when (viewType) {
            singleItemType -> LocationPromptViewHolder(
                ButtonWithLabelsBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            footerType -> FooterViewHolder(
                analyticsService,
                FindStoreFooterBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            else -> StoreItemViewHolder(TextGroupBinding.bind(inflater.inflate(R.layout.item_summary, parent, false)), context)
        }
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        when (holder) {
            is LocationPromptViewHolder -> holder.bind()

            is FooterViewHolder -> holder.bind()

            is StoreItemViewHolder -> {
                // The listener is set again on each bind and replaces the one left from the
                // holder's earlier position.
                holder.binding.root.setOnClickListener {
                    analyticsService.trackEvent(StoreListAction.StoreTapList)
                }
                // Subtracting one skips the prompt row. The footer never reaches this branch
                // because it has its own holder type.
                holder.bind(stores[position - 1])
            }
        }
    }

    inner class LocationPromptViewHolder(private val binding: ButtonWithLabelsBinding) : StoreViewHolder(binding) {
        fun bind() {
            // The location button shows only in the alphabetical list. In the distance modes the
            // first text label shows in its place.
            binding.actionButton.visibility = if (sortMode == SortMode.AlphabeticalList) View.VISIBLE else View.GONE

            binding.firstText.visibility = if (sortMode == SortMode.AlphabeticalList) View.GONE else View.VISIBLE

            binding.actionButton.setOnClickListener {
                checkLocationPermission()
            }
        }
    }

    /**
     * It is inner so it can read and change the adapter's sortMode.
     */
    inner class FooterViewHolder(
        private val analyticsService: AnalyticsService,

        private val binding: FindStoreFooterBinding
    ) : StoreViewHolder(binding) {
        fun bind() {
            binding.resNotFound.visibility =
                if (sortMode == SortMode.AlphabeticalList) View.VISIBLE else View.GONE

            binding.resLoadMore.visibility =
                if (sortMode != SortMode.AlphabeticalList) View.VISIBLE else View.GONE

            // Switching to the longer mode removes the footer and raises the row limit from 3 to
            // 10.
            binding.resLoadMore.setOnLoadMoreClickListener {
                sortMode = SortMode.LongerListByLocation
                notifyDataSetChanged()
                analyticsService.trackEvent(StoreListAction.LoadMoreList)
            }
        }
    }

    class StoreItemViewHolder(val binding: TextGroupBinding, private val context: Context) : StoreViewHolder(binding) {
        private fun bindViews(
            storeData: StoreData,
            address: String,
            paymentMethod: String?,
            distance: String?
        ) {
            binding.textThree.text = storeData.storeName
            binding.textOne.text = address

            binding.textFour.text = paymentMethod

            // A null distance sets textTwo to GONE, so it takes no space in the row.
            if (distance != null) {
                binding.textTwo.visibility = View.VISIBLE
                binding.textTwo.text = distance
            } else {
                binding.textTwo.visibility = View.GONE
            }
        }

        fun bind(storeData: StoreData) {
            // Only the last comma-separated part of the address is kept, trimmed, and the postcode
            // is added after it. For example, "a, b, c" with postcode p gives "c, p". An address
            // with no comma is kept whole.
            val address = storeData.address.split(

                ","
            ).last().trim() + ", " + storeData.postcode
            val paymentMethod = storeData.getPaymentMethodDescription(context)
            val distance = with(DistanceFormatter) {
                formatMiles(
                    metersToMiles(storeData.distance)
                )
            }

            bindViews(storeData, address, paymentMethod, distance)
        }
    }

    /**
     * All its subclasses are declared in this file, and they are the three kinds matched in
     * onBindViewHolder.
     */
    sealed class StoreViewHolder(itemView: ViewBinding) : RecyclerView.ViewHolder(itemView.root)

    /**
     * Orders by the natural order of storeName through compareValues.
     */
    class NameComparator : Comparator<StoreData> {
        override fun compare(left: StoreData, right: StoreData) =
            compareValues(left.storeName, right.storeName)
    }

    /**
     * sortedWith is a stable sort, so stores at equal distance keep their submitted order.
     */
    class DistanceComparator : Comparator<StoreData> {
        override fun compare(left: StoreData, right: StoreData) =
            compareValues(left.distance, right.distance)
    }
}
