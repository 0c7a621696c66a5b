package com.alnolia.ssa.domain.models

import app.database.dao.ShoppingListItem
import com.google.gson.annotations.SerializedName

data class ShoppingListResponse(
    @SerializedName("_embedded")
    val packet: ShoppingItemsList?
) {
    // Items without a term are skipped; each kept item gets its index in the original list as position.
    val shoppingItems: List<ShoppingListItem>?
        get() = packet?.items?.mapIndexed { index, item ->
            item.term?.let {
                // Positions come from the unfiltered list, so skipping termless items leaves gaps;
                // items at 0 and 2 keep positions 0 and 2.
                ShoppingListItem(null, it, item.ticked, index)
            }
        }?.filterNotNull()
}
