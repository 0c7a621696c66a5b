/*
 * Extension readers on a Gson JsonObject that return a field's value or throw JsonParseException
 * when the key is absent.
 */
package app.models.adapters

import com.google.gson.JsonObject
import com.google.gson.JsonParseException

internal fun JsonObject.requireString(key: String): String =
    get(key)?.asString
        ?: throw JsonParseException("Missing string value for key: $key")

internal fun JsonObject.requireInt(key: String): Int =
    get(key)?.asInt
        ?: throw JsonParseException("Missing int value for key: $key")
