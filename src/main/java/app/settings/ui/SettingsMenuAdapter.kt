/*
 * Settings menu list adapter. setItems stores groups of menu items, which are flattened with a
 * divider marker before each group. Each position then inflates either a divider layout or a
 * SettingsMenuItemView whose clicks go to the supplied delegate.
 */
package app.settings.ui

import com.alnolia.ssa.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.alnolia.ssa.presentation.models.AccountMenuItem as SettingsMenuItem

class SettingsMenuAdapter(private val context: Context, private val clickDelegate: (Any) -> Unit) : BaseAdapter() {
    private var items: List<List<Any>> = emptyList()

    /**
     * Recomputed on each access; for example, groups [[a, b], [c]] flatten to [divider, a, b,
     * divider, c].
     */
    private val displayItems: List<Any>
        get() = buildList {
            items.forEach { subList ->
                add(DIVIDER)
                addAll(subList)
            }
        }

    private fun onItemClicked(item: Any, view: View) {
        clickDelegate(item)
    }

    override fun getCount(): Int = displayItems.size

    override fun getItem(position: Int): Any = displayItems[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item = getItem(position)
        return when (item) {
            DIVIDER -> LayoutInflater.from(context).inflate(R.layout.menu_divider, parent, false)
            else -> {
                SettingsMenuItemView(context).apply {
                    // Every entry that is not a divider must be a SettingsMenuItem, or this cast
                    // throws ClassCastException.
                    item as SettingsMenuItem
                    setItem(item)
                    setWarning(item.warning)
                    setOnClickListener { onItemClicked(item, it) }
                    // The count - 1 check runs first, so getItem(position + 1) never reads past
                    // the end of the list. An item at the end of the list or just before a divider
                    // gets the last-item background.
                    setIsLastItem(position == count - 1 || getItem(position + 1) == DIVIDER)
                }
            }
        }
    }

    fun setItems(items: List<List<Any>>) {
        this.items = items
        notifyDataSetChanged()
    }

    companion object {
        private const val DIVIDER = "divider"
    }
}
