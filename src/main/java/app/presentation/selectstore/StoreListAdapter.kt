/*
 * Shows each store as a row with a radio button, name, address and distance, and tracks a single
 * selected position that starts at the first row. Tapping a row moves the selection, rebinds every
 * row so that only that position stays checked, and reports the tapped store to the listener. Rows
 * are recycled, so binding always sets both the checked and unchecked states and both distance
 * visibilities.
 */
package app.presentation.selectstore

import com.alnolia.ssa.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnolia.ssa.domain.models.StoreData
import app.shopping.DistanceFormatter

class StoreListAdapter(
    private var stores: List<StoreData>,
    private val clickListener: StoreSelectedListener
) :
    RecyclerView.Adapter<StoreListAdapter.StoreViewHolder>() {
    private var selectedPosition = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder =
        StoreViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_store, parent, false)
        )

    override fun getItemCount(): Int = stores.size

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val item = stores[position]
        holder.view.setOnClickListener {
            // adapterPosition is read at click time rather than captured at bind time, because the
            // holder may have moved since it was bound.
            selectedPosition = holder.adapterPosition
            // Rebinding the whole range unchecks the old row and checks the new one; for example,
            // tapping row 2 of 5 refreshes rows 0 to 4.
            notifyItemRangeChanged(0, stores.size)
            clickListener.onStoreSelected(item)
        }

        if (position == selectedPosition) {
            holder.radioButton.isChecked = true
        } else {
            holder.radioButton.isChecked = false
        }

        holder.storeNameView.text = item.storeName
        holder.addressView.text = item.address

        // Distance is held in meters and converted to miles before formatting.
        val distanceLabelRaw = DistanceFormatter.formatMiles(DistanceFormatter.metersToMiles(item.distance), true)

        if (distanceLabelRaw.isNullOrBlank().not()) {
            holder.distanceView.text = distanceLabelRaw
            holder.distanceView.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the row layout the same whether or not a distance
            // is shown.
            holder.distanceView.visibility = View.INVISIBLE
        }
    }

    class StoreViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val radioButton = view.findViewById<RadioButton>(R.id.rowStoreRadioButton)!!
        val storeNameView = view.findViewById<TextView>(R.id.rowStoreNameTextView)!!
        val addressView = view.findViewById<TextView>(R.id.rowStoreAddressTextView)!!
        val distanceView = view.findViewById<TextView>(R.id.rowStoreDistanceTextView)!!
    }
}
