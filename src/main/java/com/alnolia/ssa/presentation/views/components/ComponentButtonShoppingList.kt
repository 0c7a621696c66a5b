/*
 * Compound view that inflates the shopping list button layout into itself and sends clicks on its
 * icon to ShoppingListButtonClickListener, which receives this container.
 */
package com.alnolia.ssa.presentation.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.layout.ViewIds
import com.alnolia.ssa.R

class ComponentButtonShoppingList(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    init {
        // With attachToRoot true the children join this layout, so findViewById below finds the
        // icon.
        LayoutInflater.from(context).inflate(R.layout.component_button_shopping_list, this, true)

        val btn: ImageView = findViewById(ViewIds.buttonShoppingListIcon)
        btn.setOnClickListener(ShoppingListButtonClickListener(this))
    }
}
