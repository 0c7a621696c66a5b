package app.api

/** The settings screens the tracker reports are the account destinations. */
typealias SettingsScreenEvent = AccountDestination
