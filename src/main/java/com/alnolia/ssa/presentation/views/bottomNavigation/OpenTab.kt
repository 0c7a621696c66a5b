/*
 * Names which bottom-navigation tab is open; None stands for no tab open.
 */
package com.alnolia.ssa.presentation.views.bottomNavigation

import androidx.annotation.Keep

@Keep
enum class OpenTab {
    ShoppingList,
    Basket,
    Nectar,
    None
}
