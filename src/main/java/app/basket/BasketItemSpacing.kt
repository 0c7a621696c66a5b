/*
 * Offsets come from getChildAdapterPosition, which gives RecyclerView.NO_POSITION (-1) for a view
 * without a position, so such a row gets no offset either. Example: three rows get top offsets 0,
 * spacing, spacing.
 */
package app.basket

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing between the rows of the basket list: every row but the first gets the dimension
 * resource spacingRes as its top offset.
 */
class BasketItemSpacing(private val spacingRes: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = parent.resources.getDimensionPixelSize(spacingRes)
        }
    }
}
