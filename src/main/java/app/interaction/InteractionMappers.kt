package app.interaction

import app.notification.IconType
import app.notification.TabType

/*
 * Utility functions to map between interaction models and notification models
 */

/**
 * Map BadgeType (interaction) to IconType (notification)
 */
fun BadgeType.toIconType(): IconType = when (this) {
    // Exhaustive when: a new BadgeType will not compile until mapped here.
    BadgeType.Nectar -> IconType.Nectar
    BadgeType.YourNectarPrices -> IconType.YourNectarPrices
    BadgeType.Interactivity -> IconType.Interactivity
}

/**
 * Map BadgeTab (interaction) to TabType (notification)
 */
fun BadgeTab.toTabType(): TabType = when (this) {
    // Exhaustive when: each BadgeTab maps one-to-one onto the TabType of the same name.
    BadgeTab.Nectar -> TabType.Nectar
    BadgeTab.Basket -> TabType.Basket
    BadgeTab.List -> TabType.List
}
