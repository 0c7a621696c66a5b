/*
 * Display condition whose type defaults to "item_added", holding a list of EANs.
 */
package app.interaction

data class ItemAddedDisplayConditionResponse(
    val type: String = "item_added",
    val items: List<Ean>
) : DisplayCondition()
