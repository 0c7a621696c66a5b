/*
 * User, store and shop ids plus an optional interaction id.
 */
package app.interaction

data class InteractionParams(
    val userId: String,
    val storeId: String,
    val shopId: String,
    val interactionId: String?
)
