/*
 * Reports the SDK transaction identifier as a device parameter and builds the class's IDENTIFIER
 * string once, when the companion object is first loaded. getDeviceParameterResult reads
 * SdkTransactionIdentifier.value and turns its not-generated exception into a failure result. The
 * companion's init first fills the key, alphabet and mode fields through loadKeys. It then passes
 * a literal to decode, which unmasks the alphabet and key and maps each input element, read from
 * last to first, to one output character.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.common

import android.graphics.drawable.Drawable
import decoder.state.CharCursor
import com.adyen.threeds2.internal.SdkTransactionIdentifier
import com.adyen.threeds2.internal.SdkTransactionIdentifierNotGenerated
import com.adyen.threeds2.internal.api.Request
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.VibrateOn
import com.adyen.threeds2.internal.deviceinfo.parameter.wifi.Is6GhzBandSupported

internal class SdkTransId : DeviceParameter() {

    /**
     * Yields a string success carrying the identifier. If reading it throws
     * SdkTransactionIdentifierNotGenerated, the caller gets a failure with reason NULL_OR_BLANK
     * instead of the exception.
     */
    override fun getDeviceParameterResult(): DeviceParameterResult {
        return try {
            DeviceParameterResult.Success.StringValue(SdkTransactionIdentifier.value)
        } catch (e: SdkTransactionIdentifierNotGenerated) {
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        }
    }

    companion object {
        /**
         * These fields stay at their defaults of 0, false and null until loadKeys runs, and decode
         * cannot produce a result while the alphabet is still null.
         */
        private var maskedKey = 0
        private var useCharInput = false
        private var maskedAlphabet: CharArray? = null
        private var useByteInput = false

        @JvmField
        val IDENTIFIER: String

        init {
            // loadKeys must run before decode, since decode reads the alphabet, key and mode flags
            // that only loadKeys sets.
            loadKeys()
            // Only the bytes argument is given, and decode takes the byte path because loadKeys
            // sets useByteInput.
            IDENTIFIER = decode(null, 127 - Drawable.resolveOpacity(0, 0), null, "\u0084\u0083\u0082\u0081").intern()
        }

        // Decodes an obfuscated string constant by reading its input backwards through the unmasked alphabet.
        private fun decode(codes: IntArray?, offset: Int, chars: String?, bytes: String?): String {
            val byteInput = bytes?.toByteArray(Charsets.ISO_8859_1)
            val charInput = chars?.toCharArray()
            val cursor = CharCursor()
            // The alphabet is unmasked into a fresh array on each call, so maskedAlphabet itself
            // is never changed.
            var alphabet = maskedAlphabet
            if (alphabet != null) {
                val length = alphabet.size
                val unmasked = CharArray(length)
                for (index in 0 until length) {
                    unmasked[index] = Is6GhzBandSupported.Companion.unmaskChar(alphabet[index])
                }
                alphabet = unmasked
            }
            val key = Request.unmaskInt(maskedKey)
            // The flags are checked in the order bytes, chars, codes, so with both flags true the
            // byte path wins and the char input is never read.
            if (useByteInput) {
                cursor.length = byteInput!!.size
                val result = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    // Output index i takes input index length-1-i, so the input is reversed. Each
                    // element plus offset selects an alphabet char, and the key is subtracted from
                    // that char's code. ISO-8859-1 gives one byte per char, and Kotlin bytes are
                    // signed, so values above 0x7F enter as negatives.
                    result[cursor.position] =
                        (alphabet!![byteInput[cursor.length - 1 - cursor.position] + offset].code - key).toChar()
                    // The loop ends only when this call moves cursor.position up to cursor.length.
                    VibrateOn.Companion.advance(cursor, cursor)
                }
                return String(result)
            }
            if (useCharInput) {
                cursor.length = charInput!!.size
                val result = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    result[cursor.position] =
                        (alphabet!![charInput[cursor.length - 1 - cursor.position].code - offset].code - key).toChar()
                    VibrateOn.Companion.advance(cursor, cursor)
                }
                return String(result)
            }
            // This fallback is used when neither flag is set. Here the offset is subtracted and
            // the position is advanced directly.
            cursor.length = codes!!.size
            val result = CharArray(cursor.length)
            cursor.position = 0
            while (cursor.position < cursor.length) {
                result[cursor.position] =
                    (alphabet!![codes[cursor.length - 1 - cursor.position] - offset].code - key).toChar()
                cursor.position++
            }
            return String(result)
        }

        private fun loadKeys() {
            maskedKey = -386062234
            useCharInput = true
            useByteInput = true
            maskedAlphabet = charArrayOf('\u2825', '\u2856', '\u2857', '\u282e')
        }
    }
}
