/*
 * Reads one JSON element of any kind from a JSON decoder and returns it only when it is a
 * JsonPrimitive. The descriptor declares a string-kinded primitive under JsonPrimitive's name.
 */
package app.json

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.internal.JsonDecodingException

/**
 * Serializer for [JsonPrimitive] elements.
 */
object JsonPrimitiveSerializer : DeserializationStrategy<JsonPrimitive> {
  override val descriptor: SerialDescriptor = buildSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): JsonPrimitive {
    val value = decoder.asJsonDecoder().decodeJsonElement()
    // Objects, arrays and other non-primitive elements fail here; the message names the element's
    // class, and the element's text is passed along with it.
    if(value !is JsonPrimitive) throw JsonDecodingException(-1, "Unexpected JSON element, expected JsonPrimitive, had " + value::class, value.toString())
    return value
  }
}
