package app.notification

/**
 * Kind of in-screen notification, which picks its colours and icon.
 */
enum class PopoverType { ERROR, INFO, SUCCESS, DEFAULT }
