/*
 * Two constants with no fields; their names are all they carry.
 */
package com.alnolia.ssa.presentation.models

/**
 * Screens outside the bottom-navigation tabs that a presenter can ask the navigation service for.
 */
enum class Destination {
    Account,
    Settings
}
