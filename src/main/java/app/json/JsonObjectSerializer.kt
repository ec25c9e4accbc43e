/*
 * Deserializes a JSON object in three steps: it checks the decoder through verifyJsonObject,
 * decodes the input as a String-to-JsonElement map, and wraps that map in a JsonObject. Its
 * descriptor answers every structural query by forwarding it to the map serializer's descriptor.
 * It reports only JsonObject's own serial name in place of the map's.
 */
package app.json

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonObject

/** JSON object serialization class */
object JsonObjectSerializer : DeserializationStrategy<JsonObject> {
  override fun deserialize(decoder: Decoder): JsonObject {
    // Runs before any map decoding, so the input shape is checked before entries are read.
    decoder.verifyJsonObject()
    return JsonObject(MapSerializer(String.serializer(), JsonElementSerializer).deserialize(decoder))
  }

  override val descriptor: SerialDescriptor = JsonObjectDescriptor

  private object JsonObjectDescriptor : SerialDescriptor {
    /**
     * Built once with the object; kind, element names, counts and annotations all come from here,
     * so JsonObject describes itself exactly as a string-keyed map does.
     */
    private val delegate: SerialDescriptor = MapSerializer(String.serializer(), JsonElementSerializer).descriptor

    /**
     * This name is the only property that is not forwarded to the map descriptor.
     */
    override val serialName: String = "kotlinx.serialization.json.JsonObject"

    override val isNullable: Boolean
        get() = delegate.isNullable

    override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)

    override fun getElementDescriptor(index: Int): SerialDescriptor = delegate.getElementDescriptor(index)

    override val elementsCount: Int
        get() = delegate.elementsCount

    override fun getElementName(index: Int): String = delegate.getElementName(index)

    override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index)

    override val annotations: List<Annotation>
        get() = delegate.annotations

    override val kind: SerialKind
        get() = delegate.kind

    override fun isElementOptional(index: Int): Boolean = delegate.isElementOptional(index)

    override val isInline: Boolean
        get() = delegate.isInline
  }
}
