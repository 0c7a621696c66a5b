/*
 * Displays one shopping list row from SwipeItemBinding: a checkbox, a label and a delete button
 * inside a swipe layout. setShoppingListItemData stores the item and restyles the row. Checkbox
 * and delete clicks pass that stored item to callbacks the adapter sets. setShoppingListItemData
 * must run before any click, because the click handlers read itemData.
 */
package app.shoppinglist

import com.alnolia.ssa.R
import app.binding.SwipeItemBinding

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.alnolia.ssa.domain.models.ShoppingListItemData

class ShoppingListItemView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var onCheckStateChanged: ((ShoppingListItemData) -> Unit)? = null
    var onDelete: ((ShoppingListItemData) -> Unit)? = null
        // Only wires the delete button; the stored value is not replaced
        set(listCallback) {
            // The listener reads itemData at click time, so after a rebind it deletes the newly
            // bound item.
            binding.swipeDeleteButton.setOnClickListener {
                listCallback?.invoke(itemData)
            }
        }

    private var _binding: SwipeItemBinding? = null
    val binding: SwipeItemBinding
        get() = _binding!!
    private lateinit var itemData: ShoppingListItemData

    init {
        _binding = SwipeItemBinding.inflate(LayoutInflater.from(context), this, true)
        rootView.layoutParams =
            RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

        // Reports the stored item as it was bound; the new check state itself is not passed.
        binding.checkbox.setOnClickListener {
            onCheckStateChanged?.invoke(itemData)
        }
    }

    private fun setCheckedStyles(checked: Boolean) {
        var checkedStyle = this.binding.label.paintFlags
        if (checked) {
            this.binding.label.setTextColor(
                ResourcesCompat
                    .getColor(
                        this.binding.label.context.resources,
                        R.color.positive_green,
                        null
                    )
            )
            // Worked example: flags 0x1 become 0x11 because STRIKE_THRU_TEXT_FLAG is 0x10; other
            // flags stay set.
            checkedStyle = Paint.STRIKE_THRU_TEXT_FLAG or checkedStyle
        } else {
            this.binding.label.setTextColor(
                ResourcesCompat
                    .getColor(
                        this.binding.label.context.resources,
                        R.color.text_primary,
                        null
                    )
            )
            // Clears only the strikethrough bit, so a recycled row loses it while its other paint
            // flags remain.
            checkedStyle = checkedStyle and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }

        this.binding.label.paintFlags = checkedStyle
    }


    fun setShoppingListItemData(itemData: ShoppingListItemData) {
        this.itemData = itemData
        binding.label.text = itemData.label
        binding.checkbox.isChecked = itemData.checked
        setCheckedStyles(itemData.checked)
        // Closes the swipe so a recycled row does not keep a previous item's revealed delete
        // button.
        binding.swipeLayout.close()
    }

}
