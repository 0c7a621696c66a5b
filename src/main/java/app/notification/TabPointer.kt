/*
 * Records which tab a pointer targets and how many tabs exist.
 */
package app.notification

data class TabPointer(val position: TabType, val totalTabs: Int)
