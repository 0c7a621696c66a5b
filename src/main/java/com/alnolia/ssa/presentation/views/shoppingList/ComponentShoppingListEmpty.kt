/*
 * A layout shown for an empty shopping list, whose construction inflates
 * component_shopping_list_empty directly into this LinearLayout as its children.
 */
package com.alnolia.ssa.presentation.views.shoppingList

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.alnolia.ssa.R

class ComponentShoppingListEmpty (context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
        init {
            val inflater = LayoutInflater.from(context)
            inflater.inflate(R.layout.component_shopping_list_empty, this, true)
        }
    }
