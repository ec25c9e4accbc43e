package serial.codec

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Decodes single primitive values and begins decoding of structures.
 */
interface Decoder {

    /**
     * Returns 'true' if the next value is not null.
     */
    fun decodeNotNullMark(): Boolean

    /**
     * Decodes a null value and returns 'null'.
     */
    fun decodeNull(): Nothing?

    /**
     * Decodes a single boolean value.
     */
    fun decodeBoolean(): Boolean

    /**
     * Decodes a single byte value.
     */
    fun decodeByte(): Byte

    /**
     * Decodes a single short value.
     */
    fun decodeShort(): Short

    /**
     * Decodes a single int value.
     */
    fun decodeInt(): Int

    /**
     * Decodes a single long value.
     */
    fun decodeLong(): Long

    /**
     * Decodes a single float value.
     */
    fun decodeFloat(): Float

    /**
     * Decodes a single double value.
     */
    fun decodeDouble(): Double

    /**
     * Decodes a single char value.
     */
    fun decodeChar(): Char

    /**
     * Decodes a single string value.
     */
    fun decodeString(): String

    /**
     * Returns the decoder to use for the inline value described by [descriptor].
     */
    fun decodeInline(descriptor: SerialDescriptor): Decoder

    /**
     * Begins decoding of the structure described by [descriptor].
     */
    fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder

    /**
     * Default behaviour shared by [Decoder] implementations.
     */
    object DecoderDefaults {
        fun <T> decodeSerializableValue(
            dec: Decoder,
            deserializer: DeserializationStrategy<out T>,
        ): T {
            // The deserializer drives decoding, calling back into [dec] for each value it reads.
            return deserializer.deserialize(dec)
        }
    }

}
