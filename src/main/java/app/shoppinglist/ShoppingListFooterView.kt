/*
 * Inflates the text_full_width layout into a full-width list row. The adapter uses it as the
 * footer (view type 0) and wires the delete_button inside it to its delete-all listener.
 */
package app.shoppinglist

import com.alnolia.ssa.R
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

class ShoppingListFooterView(
    context: Context
) : LinearLayout(context, null) {

    init {
        LayoutInflater.from(this.context)
            .inflate(R.layout.text_full_width, this, true)
        rootView.layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }
}
