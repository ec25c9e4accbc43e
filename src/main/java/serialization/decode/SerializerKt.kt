/*
 * Looks up the deserializer registered for a polymorphic subtype by class name and throws instead
 * of returning null when none is registered.
 */
package serialization.decode

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.throwSubtypeNotRegistered

fun <T : Any> AbstractPolymorphicSerializer<T>.findDeserializerOrThrow(
    decoder: CompositeDecoder,
    klassName: String?
): DeserializationStrategy<out T> {
    // A null or unknown klassName finds no serializer, so the call ends in the throw from
    // throwSubtypeNotRegistered, naming the base class.
    return findPolymorphicSerializerOrNull(decoder, klassName) ?: throwSubtypeNotRegistered(klassName, baseClass)
}
