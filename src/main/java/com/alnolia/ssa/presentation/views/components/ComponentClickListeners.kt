/*
 * Five click listeners that forward a tap: three replay it on a component button through
 * performClick, and two look up the toolbar's current account or settings listener and pass it the
 * tapped view.
 */
package com.alnolia.ssa.presentation.views.components

import android.view.View

/** A tap on the account icon counts as a tap on the whole account button. */
class AccountButtonClickListener(private val button: ComponentButtonAccount) : View.OnClickListener {
    override fun onClick(v: View?) {
        // performClick runs the button's own click listener, so the icon and the button share one
        // handler.
        button.performClick()
    }
}

/** A tap on the settings icon counts as a tap on the whole settings button. */
class SettingsButtonClickListener(private val button: ComponentButtonSettings) : View.OnClickListener {
    override fun onClick(v: View?) {
        button.performClick()
    }
}

/** A tap on the shopping list icon counts as a tap on the whole shopping list button. */
class ShoppingListButtonClickListener(private val button: ComponentButtonShoppingList) : View.OnClickListener {
    override fun onClick(v: View?) {
        button.performClick()
    }
}

/** Hands a tap on the toolbar's account button to the listener the toolbar holds at that moment. */
class ToolbarAccountClickListener(private val toolbar: ComponentMainShoppingToolbar) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null result, when the toolbar holds no listener, makes the tap do nothing.
        ComponentMainShoppingToolbar.getAccountClickListener(toolbar)?.onClick(v)
    }
}

/** Hands a tap on the toolbar's settings button to the listener the toolbar holds at that moment. */
class ToolbarSettingsClickListener(private val toolbar: ComponentMainShoppingToolbar) : View.OnClickListener {
    override fun onClick(v: View?) {
        ComponentMainShoppingToolbar.getSettingsClickListener(toolbar)?.onClick(v)
    }
}
