/*
 * Reports the SDK reference number, which getDeviceParameterResult reads from an SdkIdentifier
 * built over the application and PreferencesManager.newInstance(). IDENTIFIER comes from decode
 * instead. decode asks StreamCipherCursor.prepare for a buffer built from the masked SEED and the
 * input, and uses that buffer's first four chars as a key that repeats by index modulo 4. It
 * unmasks every later char in place and returns only the chars after the key.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.common

import android.app.Application
import android.os.SystemClock

import atd.decoding.StreamCipherCursor

import com.adyen.threeds2.ChallengeResult
import com.adyen.threeds2.advanceStreamCursor
import com.adyen.threeds2.internal.SdkIdentifier
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.persistence.PreferencesManager

/**
 * Represents an SDK reference number.
 */
internal class SdkRefNumber(private val application: Application) : DeviceParameter() {
    companion object {
        private const val SEED = 5008664963636825835L

        /**
         * The offset is 1 minus the sign of the elapsed realtime, so it is 0 whenever the clock
         * reads a positive value.
         */
        @JvmField
        val IDENTIFIER: String = SystemClock.elapsedRealtime().let { elapsed ->
            decode("", 1 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).intern()
        }

        /**
         * Decodes a string with a seeded keystream; the first four chars of the prepared buffer are key material.
         */
        private fun decode(encoded: String, offset: Int): String {
            val chars = encoded.toCharArray()
            val cursor = StreamCipherCursor()
            val decoded = StreamCipherCursor.prepare(SEED xor 0x1e22cd2f140bc253L, chars, offset)
            // Decoding starts at 4 because positions 0 to 3 hold the key; keyIndex therefore
            // counts from 0 at the first payload char.
            cursor.position = 4
            while (cursor.position < decoded.size) {
                val index = cursor.position
                cursor.keyIndex = index - 4
                // Each payload char is XORed with key char index % 4 before unmasking; for
                // example, index 9 uses key char 1.
                decoded[index] = ChallengeResult.Cancelled.unmaskStreamChar(
                    decoded[index].code xor decoded[index % 4].code,
                    cursor.keyIndex,
                    SEED
                )
                advanceStreamCursor(cursor, cursor)
            }
            return String(decoded, 4, decoded.size - 4)
        }
    }

    /**
     * Every call constructs a new SdkIdentifier rather than reusing one across calls.
     */
    public override fun getDeviceParameterResult(): DeviceParameterResult.Success.StringValue =
        DeviceParameterResult.Success.StringValue(
            SdkIdentifier(application, PreferencesManager.newInstance()).getSdkReferenceNumber()
        )
}
