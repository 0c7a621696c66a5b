/*
 * Shows a full-width list header whose text gives the number of completed items, formatted from
 * the completed_items string resource. It starts at zero and changes through setCompletedCount.
 */
package app.shoppinglist

import com.alnolia.ssa.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import app.binding.TextViewBinding

class CompletedHeaderView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var _binding: TextViewBinding? = null
    val binding: TextViewBinding
        get() = _binding!!

    init {
        _binding = TextViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Before the view is attached, rootView is this view itself, so these params give the row
        // full width and wrapped height.
        rootView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setCompletedCount(0)
    }

    fun setCompletedCount(numberOfItems: Int) {
        binding.textView.text = context.getString(R.string.completed_items, numberOfItems)
    }
}
