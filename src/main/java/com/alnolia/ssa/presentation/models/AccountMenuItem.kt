/*
 * Lists the account menu entries, each with its display text and a warning flag that defaults to
 * false. Only DeleteAccount, Logout and CancelShop set the flag.
 */
package com.alnolia.ssa.presentation.models

enum class AccountMenuItem(val text: String, val warning: Boolean = false) {
    AccountDetails("Account details"),
    Name("Name"),
    Nectar("Nectar"),
    Email("Email address"),
    Password("Password"),
    YourReceipts("Your receipts"),
    DeleteAccount("Delete account", true),

    FindAStore("Find a SmartShop store"),

    Preferences("Preferences"),

    Legal("Legal stuff"),
    LegalTerms("Terms & Conditions"),
    LegalPrivacy("Privacy Policy"),
    LegalAccessibility("Accessibility statement"),

    Help("Help"),
    FAQs(""),
    ContactUs("Contact us"),

    ManageConsent("Manage consent"),

    Logout("Log out", true),

    CancelShop("Cancel shop", true);
}
