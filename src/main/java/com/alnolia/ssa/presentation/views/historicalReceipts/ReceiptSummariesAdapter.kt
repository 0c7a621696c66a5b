/*
 * Adapts a flat list of `ReceiptSummariesContent` rows into two row kinds: month headers, and shop
 * rows that can be clicked. The view type chosen per position picks both the layout that is
 * inflated and the way it is bound. `setItems` only swaps the list, so the caller must refresh the
 * adapter afterwards. Clicks on shop rows report the row's `shopId` to the registered listener.
 */
package com.alnolia.ssa.presentation.views.historicalReceipts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alnolia.ssa.R

class ReceiptSummariesAdapter : RecyclerView.Adapter<ReceiptSummariesAdapter.ReceiptSummariesViewHolder>() {

    /**
     * Stays null until `setItems` is called; while it is null, `getItemCount` reports 0 and
     * nothing is bound.
     */
    private var items: List<ReceiptSummariesContent>? = null
    private var listener: OnShopSelectedListener? = null

    companion object {
        const val MAX_VISIBLE_ITEMS = 8
    }

    fun setOnShopSelectedListener(listener: OnShopSelectedListener) {
        this.listener = listener
    }

    /**
     * Does not notify observers; `YourReceiptsFragment` calls `notifyDataSetChanged` right after
     * this.
     */
    fun setItems(content: List<ReceiptSummariesContent>) {
        items = content
    }

    override fun getItemCount() = items?.size ?: 0

    // View types: 1 = month header, 2 = shop row
    override fun getItemViewType(position: Int): Int {
        // The sealed class has only two subclasses, so every item maps to 1 or 2. The `super`
        // fallback, which returns 0, is reached only when `items` is null.
        items?.let {
            when (it[position]) {
                is ReceiptSummariesContent.Header -> return 1
                is ReceiptSummariesContent.Body -> return 2
            }
        }
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptSummariesViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // These view types must match the numbers returned by `getItemViewType`: 1 inflates the
        // header layout and 2 inflates the shop-row layout.
        return when (viewType) {
            1 -> {
                ReceiptSummariesViewHolder(inflater.inflate(R.layout.row_receipt_summaries_header, parent, false) as ConstraintLayout)
            }
            2 -> {
                ReceiptSummariesViewHolder(inflater.inflate(R.layout.row_receipt_summaries_content, parent, false) as ConstraintLayout)
            }
            else -> super.createViewHolder(parent, viewType)
        }

    }

    override fun onBindViewHolder(holder: ReceiptSummariesViewHolder, position: Int) {
        items?.let {
            // The item is cast according to the view type taken from that same item, so a type of
            // 2 always means a `Body`.
            when (getItemViewType(position)) {
                1 -> {
                    val header = holder.itemLayout.findViewById<View>(R.id.row_receipt_summaries_month) as TextView
                    header.text = (it[position] as ReceiptSummariesContent.Header).month
                }
                2 -> {
                    val dateView = holder.itemLayout.findViewById<View>(R.id.shop_date) as TextView
                    val nameView = holder.itemLayout.findViewById<View>(R.id.store_name) as TextView
                    val priceView = holder.itemLayout.findViewById<View>(R.id.price) as TextView

                    dateView.text = (it[position] as ReceiptSummariesContent.Body).shopDate
                    nameView.text = (it[position] as ReceiptSummariesContent.Body).storeName
                    priceView.text = (it[position] as ReceiptSummariesContent.Body).price

                    // `listener` is read when the click happens, not when the row is bound, so a
                    // listener set after binding still gets the click. With no listener, the click
                    // is ignored.
                    holder.itemLayout.setOnClickListener {
                        items?.let { content ->
                            listener?.onShopSelected((content[position] as ReceiptSummariesContent.Body).shopId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps only the root layout; the child views are looked up again on every bind.
     */
    class ReceiptSummariesViewHolder(val itemLayout: ConstraintLayout) : RecyclerView.ViewHolder(itemLayout)

    interface OnShopSelectedListener {
        fun onShopSelected(shopId: Long)
    }

}
