/*
 * Password field state: previous and current value plus validity and error flags.
 */
package views.draviTia.login

data class PasswordInput(
    val oldValue: String,
    val value: String,
    val isValid: Boolean,
    val hasError: Boolean
)
