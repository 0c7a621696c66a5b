package app.notification

/**
 * Nothing here checks that position fits within totalTabs.
 */
data class TabPointer(val position: InteractionRepository, val totalTabs: Int)
