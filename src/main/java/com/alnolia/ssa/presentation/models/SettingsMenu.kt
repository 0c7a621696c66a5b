/*
 * Each constant pairs a screen title and a top-level flag with its items, as an outer list of
 * groups and inner lists of items kept in display order.
 */
package com.alnolia.ssa.presentation.models

/**
 * The settings menus and their groups of items; a sub-menu is opened by its title, and only the
 * top-level menus close the settings screen on back.
 */
enum class SettingsMenu(val title: String, val isTopLevel: Boolean, val items: List<List<AccountMenuItem>>) {
    Settings(
        "Settings", true, listOf(
            listOf(AccountMenuItem.AccountDetails, AccountMenuItem.FindAStore, AccountMenuItem.Preferences),
            listOf(AccountMenuItem.Legal, AccountMenuItem.ContactUs, AccountMenuItem.ManageConsent),
            listOf(AccountMenuItem.Logout),
        )
    ),
    /**
     * Same as Settings except that its last group adds CancelShop after Logout.
     */
    SettingsShopInProgress(
        "Settings", true, listOf(
            listOf(AccountMenuItem.AccountDetails, AccountMenuItem.FindAStore, AccountMenuItem.Preferences),
            listOf(AccountMenuItem.Legal, AccountMenuItem.ContactUs, AccountMenuItem.ManageConsent),
            listOf(AccountMenuItem.Logout, AccountMenuItem.CancelShop),
        )
    ),
    /**
     * Its own title and groups; the last group holds DeleteAccount alone.
     */
    Account(
        "Account details", false, listOf(
            listOf(AccountMenuItem.Name, AccountMenuItem.Nectar, AccountMenuItem.Email, AccountMenuItem.Password),
            listOf(AccountMenuItem.YourReceipts),
            listOf(AccountMenuItem.DeleteAccount),
        )
    ),
    /**
     * Holds a single group of three items.
     */
    Legal(
        "Legal stuff", false, listOf(
            listOf(AccountMenuItem.LegalTerms, AccountMenuItem.LegalPrivacy, AccountMenuItem.LegalAccessibility),
        )
    ),
}
