/*
 * Login screen state whose defaults give the Login screen, empty data and input, not loading.
 */
package views.draviTia.login

data class DraviTiaLoginUIState(
    val screen: CacheEntry = CacheEntry.Login,
    val userData: NectarPriceRepository = NectarPriceRepository("", "", ""),
    val passwordInput: PasswordInput = PasswordInput("", "", false, false),
    val isLoading: Boolean = false
)
