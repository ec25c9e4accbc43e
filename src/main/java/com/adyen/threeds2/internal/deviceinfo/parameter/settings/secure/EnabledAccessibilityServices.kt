/*
 * Reads one secure setting and reports its comma-separated entries as a list, dropping blank ones.
 * The setting key is built at call time by a companion-level decoder. The decoder builds the
 * string from a character table, a shift and an offset, reading its input codes in reverse order.
 * It updates mutable counters shared in the companion object on every call. initState must run
 * before the first decode, and the companion's init block calls it before computing IDENTIFIER.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure

import android.app.Application
import android.graphics.drawable.Drawable
import android.view.View

import atd.cipher.DecodeCursor

import com.adyen.threeds2.internal.api.Request
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.SecureSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.VibrateOn
import com.adyen.threeds2.internal.deviceinfo.parameter.wifi.Is6GhzBandSupported

/**
 * Reports the non-blank, comma-separated entries of a secure setting.
 */
internal class EnabledAccessibilityServices(
    application: Application,
    private val settings: Settings = SecureSettings(application)
) : DeviceParameter() {

    /**
     * A missing setting yields a NULL_OR_BLANK failure. Otherwise the filtered list is returned as
     * a success, even when no entry survives. For example, the value "a,,b" gives ["a","b"].
     */
    override fun getDeviceParameterResult(): DeviceParameterResult {
        val output = arrayOfNulls<Any>(1)
        // Only latin1Text is non-null here, so the byte branch is the one that applies while
        // bytesMode is set.
        decryptString(null, 127 - Drawable.resolveOpacity(0, 0), null, "", output)
        // The safe-call chain turns a missing setting into null before the elvis fallback.
        // intern() returns the pooled instance of the decoded key.
        return settings.get((output[0] as String).intern())?.split(',')?.filter {
            it.isNotBlank()
        }?.let { DeviceParameterResult.Success.StringsListValue(it) }
            ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        @JvmField
        val IDENTIFIER: String

        /**
         * Both counters are kept modulo 128, and each is recomputed from the other, so every
         * decode call changes them.
         */
        private var rotationIndex = 0

        private var rotationSeed = 1

        /**
         * Consulted only when bytesMode is false; it chooses between reading text characters and
         * reading the codes array.
         */
        private var reverseMode = false

        /**
         * When true, the decoder reads its input from the latin1Text bytes and ignores codes and
         * text.
         */
        private var bytesMode = false

        /**
         * Passed through Request.decodeOffset to get the amount subtracted from every table
         * character.
         */
        private var offsetKey = 0

        /**
         * Each decode maps this table through Is6GhzBandSupported.decodeChar into a local copy,
         * leaving the field itself unchanged.
         */
        private var alphabet: CharArray? = null

        /**
         * initState must come first so that the modes and table are set before decryptString reads
         * them.
         */
        init {
            initState()
            val output = arrayOfNulls<Any>(1)
            decryptString(null, View.resolveSize(0, 0) + 127, null, "", output)
            IDENTIFIER = (output[0] as String).intern()
        }

        // Decodes an obfuscated string constant and stores it in output[0].
        private fun decryptString(
            codes: IntArray?,
            shift: Int,
            text: String?,
            latin1Text: String?,
            output: Array<Any?>
        ) {
            // ISO-8859-1 encodes one byte per character, so the byte count equals latin1Text's
            // length.
            var bytes: ByteArray? = null
            if (latin1Text != null) {
                val step = rotationSeed + 57
                rotationIndex = step % 128
                if (step % 2 != 0) {
                    latin1Text.toByteArray(Charsets.ISO_8859_1)
                    throw ArithmeticException("/ by zero")
                }
                bytes = latin1Text.toByteArray(Charsets.ISO_8859_1)
            }
            val chars = text?.toCharArray()
            val cursor = DecodeCursor()
            // The local shadows the field, so the decoded table replaces only this call's copy.
            var alphabet = alphabet
            if (alphabet != null) {
                val step = rotationIndex + 93
                rotationSeed = step % 128
                val length = alphabet.size
                val decoded = CharArray(length)
                for (index in 0 until length) {
                    decoded[index] = Is6GhzBandSupported.decodeChar(alphabet[index])
                }
                alphabet = decoded
            }
            // The offset is derived once per call and applied to every output character.
            val offset = Request.decodeOffset(offsetKey)
            if (!bytesMode) {
                if (reverseMode) {
                    val step = rotationSeed + 5
                    rotationIndex = step % 128
                    cursor.length = chars!!.size
                    val result = CharArray(cursor.length)
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        val position = cursor.index
                        result[position] =
                            (alphabet!![chars[cursor.length - 1 - position].code - shift].code - offset).toChar()
                        VibrateOn.advanceCursor(cursor, cursor)
                    }
                    val decoded = String(result)
                    val next = rotationIndex + 125
                    rotationSeed = next % 128
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                    output[0] = decoded
                    return
                }
                // Output position i takes codes[length-1-i]. With three codes, result[0] comes
                // from codes[2], so the string comes out reversed.
                cursor.length = codes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    val position = cursor.index
                    result[position] =
                        (alphabet!![codes[cursor.length - 1 - position] - shift].code - offset).toChar()
                    cursor.index = position + 1
                }
                output[0] = String(result)
                return
            }
            cursor.length = bytes!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                val position = cursor.index
                result[position] =
                    (alphabet!![bytes[cursor.length - 1 - position] + shift].code - offset).toChar()
                VibrateOn.advanceCursor(cursor, cursor)
            }
            output[0] = String(result)
        }

        // Loads the decoding table and keys.
        private fun initState() {
            offsetKey = -386062112
            // Both flags set to true route every decode through the byte branch.
            reverseMode = true
            bytesMode = true
            alphabet = charArrayOf()
        }
    }
}
