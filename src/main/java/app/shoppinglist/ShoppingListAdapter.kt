/*
 * Feeds a RecyclerView from a list of ShoppingListItemData, where each item's viewType picks a
 * footer (0), an item row (1) or a completed header (2). Toggle and delete callbacks from item
 * rows go to the presenter, and the footer's delete button gets the supplied listener. Updates
 * arrive through the ShoppingListAdapterView methods setItems, onItemMoved and updateItemRange.
 */
package app.shoppinglist

import com.alnolia.ssa.R
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.alnolia.ssa.domain.models.ShoppingListItemData
import com.alnolia.ssa.domain.models.getCompletedItemsCount

class ShoppingListAdapter(
    private val presenter: ShoppingListPresenterApi,
    private val deleteAllListener: View.OnClickListener
) : RecyclerView.Adapter<ShoppingListAdapter.CellViewHolder>(), ShoppingListAdapterView {

    /**
     * Replaced as a whole by setItems and onItemMoved; every position lookup indexes into it.
     */
    private var items = listOf<ShoppingListItemData>()

    private fun handleCellDeleteTapped(data: ShoppingListItemData) =
        presenter.deleteItem(data)

    class CellViewHolder(val cellView: View) : RecyclerView.ViewHolder(cellView)

    // View types: 0 = footer, 1 = list item, 2 = completed header
    override fun onBindViewHolder(holder: CellViewHolder, position: Int) {
        when (items[position].viewType) {
            1 -> {
                (holder.cellView as ShoppingListItemView).setShoppingListItemData(items[position])
            }
            // The header counts completed items across the whole list, not just the item at its
            // own position.
            2 -> {
                (holder.cellView as CompletedHeaderView).setCompletedCount(items.getCompletedItemsCount())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellViewHolder {
        val view = when (viewType) {
            1 -> ShoppingListItemView(parent.context).apply {
                onCheckStateChanged = { shoppingListItemData ->
                    presenter.onItemToggled(shoppingListItemData)
                }
                onDelete = this@ShoppingListAdapter::handleCellDeleteTapped
            }
            2 -> CompletedHeaderView(parent.context)
            0 -> {
                ShoppingListFooterView(parent.context).apply {
                    this.findViewById<ImageView>(R.id.delete_button).setOnClickListener(
                        deleteAllListener
                    )
                }
            }
            else -> {
                // Unknown view types fall back to a plain item row with no callbacks wired.
                ShoppingListItemView(parent.context)
            }
        }
        return CellViewHolder(view)
    }

    override fun updateItemRange(positionStart: Int, itemCount: Int, newItems: List<ShoppingListItemData>) = notifyItemRangeChanged(positionStart, itemCount)

    override fun onItemMoved(fromPosition: Int, toPosition: Int, newItems: List<ShoppingListItemData>) {
        items = newItems
        // Assigning items before notifying keeps getItemViewType and onBindViewHolder consistent
        // with the moved layout.
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun setItems(newItems: List<ShoppingListItemData>) {
        items = newItems
        // notifyDataSetChanged rebinds every row, which also refreshes the completed header's
        // count.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

}
