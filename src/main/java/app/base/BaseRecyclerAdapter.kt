/*
 * RecyclerView adapter base that keeps its items in a SortedList ordered by each item's own
 * compareTo. The list's callback notifies this adapter of changes, so subclasses change items
 * through getDiffer and supply only view creation and binding. onCreateViewHolder wraps each
 * created view in a CellViewHolder, and onBindViewHolder passes that view and the item at the
 * position to bindItem. The adapter can also be iterated in sorted order.
 */
package app.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback

abstract class BaseRecyclerAdapter(
    private val context: Context, private val itemTypeClass: Class<*>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Iterable<Any?> {

    /**
     * This is built lazily because its callback captures this adapter. The JVM getter is renamed
     * so it does not clash with the protected getDiffer.
     */
    @get:JvmName("sortedItems")
    private val differ by lazy { buildDiffer() }

    @Suppress("UNCHECKED_CAST")
    private fun buildDiffer(): SortedList<Any> {
        // Items must implement Comparable, or compare throws a ClassCastException. The cast of
        // itemTypeClass is unchecked.
        val config = SortedList(itemTypeClass as Class<Any>,
            object : SortedListAdapterCallback<Any>(this@BaseRecyclerAdapter) {
                override fun compare(item1: Any, item2: Any): Int {
                    // Nulls sort first: compare(null, x) gives -1 and compare(x, null) gives 1.
                    // The parameters are non-null types, so these branches matter only if a null
                    // arrives from Java.
                    return when {
                        item1 == null && item2 == null -> {
                            0
                        }
                        item1 == null && item2 != null -> {
                            -1
                        }
                        item1 != null && item2 == null -> {
                            1
                        }
                        else -> {
                            (item1 as Comparable<Any?>).compareTo(item2)
                        }
                    }
                }

                // Items of equal rank count as having the same contents, so replacing one with
                // another that compares 0 sends no change notification.
                override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                    return compare(oldItem, newItem) == 0
                }

                // Equal rank also means the same item, so adding an item that compares 0 to an
                // existing entry replaces that entry rather than inserting a duplicate.
                override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                    return compare(oldItem, newItem) == 0
                }
            })
        return config
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Skips positions at or past the current size, which can occur when a bind is stale.
        if (position >= itemCount) return
        // Holders that are not CellViewHolder give a null view to bindItem.
        val cellView = (holder as? CellViewHolder)?.cellView
        getItem(position)?.let { bindItem(cellView, it) }
    }

    abstract fun bindItem(view: View?, item: Any)

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder =
        CellViewHolder(createItemView(parent, type))

    abstract fun createItemView(parent: ViewGroup, type: Int): View

    fun getContext(): Context {
        return context
    }

    open fun getItem(index: Int): Any? {
        // Returns null for an index at or past the end instead of throwing. A negative index still
        // reaches SortedList.get.
        if (index >= itemCount) return null
        return differ.get(index)
    }

    protected fun getDiffer(): SortedList<Any> {
        return differ
    }

    class CellViewHolder(val cellView: View) : RecyclerView.ViewHolder(cellView)

    override fun iterator(): Iterator<Any> {
        return object : Iterator<Any> {
            var position: Int = 0
            override fun hasNext(): Boolean {
                return position < itemCount
            }

            /**
             * position advances only when an element exists. Once it reaches itemCount, next
             * throws NoSuchElementException.
             */
            override fun next(): Any {
                return if (hasNext()) {
                    differ.get(position++)
                        ?: throw NullPointerException("null cannot be cast to non-null type ItemType of com.example.shop.presentation.views.base.BaseRecyclerAdapter")
                } else {
                    throw NoSuchElementException()
                }
            }
        }
    }

    override fun getItemCount(): Int = differ.size()

}
