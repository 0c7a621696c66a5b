/*
 * Turns a display-condition JSON object into a DisplayCondition subtype chosen by its "type"
 * string, reading required fields through requireString and requireInt. A missing field, a wrong
 * JSON shape or an unrecognised type gives null instead of an exception, so callers must treat
 * null as "no usable condition".
 */
package app.models.adapters

import app.interaction.BasketAgeDisplayConditionResponse
import app.interaction.BasketSizeDisplayConditionResponse
import app.interaction.DisplayCondition
import app.interaction.DurationUnits
import app.interaction.Ean
import app.interaction.ItemAddedDisplayConditionResponse
import app.interaction.ShopStartedDisplayCondition
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class InteractionEventDeserializer : JsonDeserializer<DisplayCondition> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): DisplayCondition? {
        // Malformed or unknown entries are mapped to null
        return try {
            val obj = json.asJsonObject

            when (obj.requireString("type")) {
                "item_added" -> {
                    // "ean_list" must be an array of JSON strings. Each string becomes one Ean, in
                    // array order.
                    val items = obj.getAsJsonArray("ean_list")
                        .map { item -> Ean(item.asString) }

                    ItemAddedDisplayConditionResponse(items = items)
                }

                "start_shop" -> ShopStartedDisplayCondition()

                "basket_age" -> BasketAgeDisplayConditionResponse(
                    secondsToWait = DurationUnits(obj.requireInt("seconds_to_wait"))
                )

                "basket_size" -> BasketSizeDisplayConditionResponse(size = obj.requireInt("size"))

                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }

    companion object
}
