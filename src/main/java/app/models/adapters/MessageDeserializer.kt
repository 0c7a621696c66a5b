/*
 * Turns an interaction JSON object into a PopoverInteraction, BadgeInteraction or
 * ModalInteraction, chosen by its "type" string. The nested "display_condition" is handed to
 * context.deserialize, so whichever deserializer Gson has registered for DisplayCondition decodes
 * it. Every branch requires that condition to be non-null. A null condition, a missing required
 * field or an unknown type all end in the catch, which maps the entry to null.
 */
package app.models.adapters

import app.interaction.BadgeInteraction
import app.interaction.DisplayCondition
import app.interaction.Interaction
import app.interaction.ModalInteraction
import app.interaction.ModalLink
import app.interaction.PopoverInteraction
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class MessageDeserializer : JsonDeserializer<Interaction> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Interaction? {
        // Malformed or unknown entries are mapped to null
        return try {
            val obj = json.asJsonObject
            val type = obj.requireString("type")
            // This is decoded before the type is checked. A null result, such as
            // InteractionEventDeserializer rejecting the entry, fails the !! in whichever branch
            // runs.
            val displayCondition = context.deserialize<DisplayCondition?>(
                obj.get("display_condition"), DisplayCondition::class.java
            )

            when (type) {
                "popover" -> PopoverInteraction(
                    id = obj.requireString("id"),
                    priority = obj.requireInt("priority"),
                    icon = obj.requireString("icon"),
                    title = obj.requireString("title"),
                    description = obj.requireString("description"),
                    tab = obj["tab"]?.asString ?: "unknown",
                    displayCondition = displayCondition!!
                )

                "badge" -> BadgeInteraction(
                    id = obj.requireString("id"),
                    priority = obj.requireInt("priority"),
                    tab = obj.requireString("tab"),
                    displayCondition = displayCondition!!
                )

                "modal" -> ModalInteraction(
                    id = obj.requireString("id"),
                    priority = obj.requireInt("priority"),
                    title = obj.requireString("title"),
                    description = obj.requireString("description"),
                    imageUri = obj["image_uri"]?.asString,
                    link = obj["link"]?.takeIf { it.isJsonObject }?.asJsonObject?.let {
                        ModalLink(
                            url = it.requireString("url"),
                            displayText = it.requireString("display_text")
                        )
                    },
                    displayCondition = displayCondition!!
                )

                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }

    companion object
}
