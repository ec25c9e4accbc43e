/*
 * Declares per-element decoding of structures. A caller asks for an element index or checks
 * decodeSequentially, then reads each element by descriptor and index with the typed methods or
 * decodeSerializableElement. It finishes with endStructure. The nested defaults object gives fixed
 * fallback answers and forwards serializable elements back to the decoder.
 */
package serial.codec

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule

/**
 * Reads the elements of a structure described by a [SerialDescriptor].
 */
interface CompositeDecoder {
    val serializersModule: SerializersModule

    /** Ends decoding of the structure described by [descriptor]. */
    fun endStructure(descriptor: SerialDescriptor)

    fun decodeElementIndex(descriptor: SerialDescriptor): Int
    fun decodeSequentially(): Boolean
    fun decodeCollectionSize(descriptor: SerialDescriptor): Int
    fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean
    fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte
    fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short
    fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int
    fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long
    fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float
    fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double
    fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char
    fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String

    fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder
    /**
     * previousValue has no default here; CompositeDecoderDefaults.defaultSerializableElement
     * supplies null when it is left out.
     */
    fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<out T>,
        previousValue: T?,
    ): T

    /** Default behaviour shared by [CompositeDecoder] implementations. */
    object CompositeDecoderDefaults {
        /**
         * Returns false for any decoder; dec is ignored.
         */
        fun defaultSequentially(dec: CompositeDecoder): Boolean = false

        /**
         * Returns -1 for every decoder and descriptor; both arguments are ignored.
         */
        fun defaultElementIndex(dec: CompositeDecoder, descriptor: SerialDescriptor): Int = -1

        fun <T> defaultSerializableElement(
            dec: CompositeDecoder,
            descriptor: SerialDescriptor,
            index: Int,
            deserializer: DeserializationStrategy<out T>,
            previousValue: T? = null,
        ): T {
            // Only forwards to dec's own decodeSerializableElement with the same arguments.
            return dec.decodeSerializableElement(descriptor, index, deserializer, previousValue)
        }
    }
}
