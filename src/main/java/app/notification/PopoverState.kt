package app.notification

/**
 * A notification being shown: the screens name NotificationComponentData so.
 */
typealias PopoverState = NotificationComponentData
