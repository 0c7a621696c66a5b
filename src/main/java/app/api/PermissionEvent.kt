/*
 * Sealed set of permission flow outcomes, including the skipped case.
 */
package app.api

sealed class PermissionEvent {
    data object Succeeded : PermissionEvent()
    data object Submitted : PermissionEvent()
    data object PermissionsSkipped : PermissionEvent()
}
