package views.draviTia.login

/**
 * The signed-in user's details shown on the migration log-in screen.
 */
data class NectarPriceRepository(
    val email: String,
    val firstName: String,
    val lastName: String
)
