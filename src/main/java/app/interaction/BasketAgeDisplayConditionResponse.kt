/*
 * Display condition carrying a wait time; type defaults to "basket_age".
 */
package app.interaction

data class BasketAgeDisplayConditionResponse(
    val type: String = "basket_age",
    val secondsToWait: DurationUnits,
) : DisplayCondition()
