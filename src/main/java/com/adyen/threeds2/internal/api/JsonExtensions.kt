/*
 * Turns JSON text into a kotlinx JsonObject using the shared JsonHolder instance, then converts
 * that tree into org.json types. toJSONObject and toJsonArray call each other, so objects and
 * arrays nested at any depth become JSONObject and JSONArray.
 */
package com.adyen.threeds2.internal.api

import app.json.JsonHolder
import app.json.PickUpTipsHandler
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Throws(SerializationException::class, IllegalArgumentException::class)
fun String.decodeToJsonObject(): JsonObject {
  val json = JsonHolder.instance
  json.serializersModule
  // Malformed text, or text whose root is not an object, throws instead of returning.
  return json.decodeFromString(JsonObject.serializer(), this)
}

@Throws(JSONException::class)
fun JsonObject.toJSONObject(): JSONObject {
  val result = JSONObject()
  for ((key, value) in this) {
    // Primitives become a Boolean when they hold one, otherwise their raw content.
    val parsedValue: Any? = when (value) {
      is JsonPrimitive -> PickUpTipsHandler.toBooleanOrNull(value) ?: value.content
      is JsonObject -> value.toJSONObject()
      is JsonArray -> value.toJsonArray()
      else -> null
    }
    result.put(key, parsedValue)
  }
  return result
}

private fun JsonArray.toJsonArray(): JSONArray {
  var result = JSONArray()
  for (element in this) {
    val parsedValue: Any? = when (element) {
      is JsonPrimitive -> PickUpTipsHandler.toBooleanOrNull(element) ?: element.content
      is JsonObject -> element.toJSONObject()
      is JsonArray -> element.toJsonArray()
      else -> null
    }
    // put returns this same array, so reassigning keeps one array and elements stay in source
    // order.
    result = result.put(parsedValue)
  }
  return result
}
