package app.api

/** The start-shop actions are the start-shop events. */
typealias ShoppingAction = ShoppingEvent
