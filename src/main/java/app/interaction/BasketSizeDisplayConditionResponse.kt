/*
 * Display condition carrying a basket size; type defaults to "basket_size".
 */
package app.interaction

data class BasketSizeDisplayConditionResponse(
    val type: String = "basket_size",
    val size: Int,
) : DisplayCondition()
