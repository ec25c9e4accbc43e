/*
 * Reports the device's longitude as a device parameter by asking a Location for the longitude
 * field of its cached fix and mapping the outcome to a DeviceParameterResult. A value from -180 to
 * 180 degrees becomes a DoubleValue success, an out-of-range value or a missing fix becomes a
 * NULL_OR_BLANK failure, and missing permissions become MISSING_PERMISSION. The companion holds
 * IDENTIFIER, built once by decodeIdentifier, plus counters that the result path updates and whose
 * parity can make it throw ArithmeticException.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.common

import android.view.View

import atd.strings.KeyCursor

import com.adyen.threeds2.internal.api.challenge.model.ChallengeMessageRequest
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.SimCarrierIdName

/**
 * [DeviceParameter] which represents the longitude of the device on which the current application is running.
 */
internal class Longitude(
    private val locationSource: Location,
) : DeviceParameter() {

    override fun getDeviceParameterResult(): DeviceParameterResult {
        return when (val result = locationSource.getLocationField { it.longitude }) {
            is LocationResult.Success -> result.field.takeIf {
                val longitudeDouble = it.toDouble()
                // Both bounds are inclusive, and NaN fails the first comparison, so it is
                // rejected. For example, 180.0 passes, while 180.5 fails the second test and ends
                // as a NULL_OR_BLANK failure.
                val inRange = if ((-180.0) <= longitudeDouble) {
                    longitudeDouble <= 180.0
                } else {
                    val count = counterB + 11
                    counterA = count % 128
                    count % 2
                    false
                }
                if (inRange) {
                    val count = counterB + 57
                    counterA = count % 128
                    count % 2
                }
                inRange
            }
                ?.let {
                    DeviceParameterResult.Success.DoubleValue(it.toDouble())
                        .also {
                            // An even sum throws here after the success value was built, so the
                            // caller gets an exception instead of the value.
                            val count7 = counterA + 7
                            counterB = count7 % 128
                            if (count7 % 2 == 0) {
                                throw ArithmeticException("/ by zero")
                            }
                        }
                }
                ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK).also {
                    // Out-of-range values land here; the same even-sum rule can throw instead of
                    // returning the failure.
                    val count = counterA + 103
                    counterB = count % 128
                    if (count % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                }
            LocationResult.Failure.EmptyOrNull -> DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
            LocationResult.Failure.MissingPermissions -> DeviceParameterResult.Failure(
                DeviceParameterResult.Failure.Reason.MISSING_PERMISSION
            )
        }
    }

    internal companion object {
        private var lastState = 0
        private var stateBase = 1
        private var counterA = 0
        private var counterB = 1
        /**
         * decodeKey is declared above IDENTIFIER, so it already holds this value when
         * decodeIdentifier reads it during companion initialization; moving it below would make
         * that read see 0.
         */
        private var decodeKey = 328497074483755071L

        /**
         * Built while the companion initializes; View.MeasureSpec.getSize(0) is 0, so the seed is
         * 6427.
         */
        @JvmField
        val IDENTIFIER: String = arrayOfNulls<Any>(1).let { decoded ->
            decodeIdentifier("", 6427 - View.MeasureSpec.getSize(0), decoded)
            (decoded[0] as String).intern()
        }

        /**
         * Runs after IDENTIFIER's initializer, because companion properties and init blocks
         * execute in declaration order.
         */
        init {
            val count = counterA + 107
            counterB = count % 128
            count % 2
        }

        // Decodes an obfuscated string with the given seed and stores it in out[0].
        private fun decodeIdentifier(encoded: String?, seed: Int, out: Array<Any?>) {
            val cs = encoded!!.toCharArray()
            val cursor = KeyCursor()
            cursor.seed = seed
            val length = cs.size
            val mixed = LongArray(length)
            cursor.position = 0
            var count = stateBase + 47
            lastState = count % 128
            count % 2
            // First pass: each character is mixed with the cursor state and XORed with decodeKey
            // combined with a fixed constant. encoded must be non-null, or the earlier !! throws.
            while (cursor.position < cs.size) {
                mixed[cursor.position] =
                    (SimCarrierIdName.mixChar(
                        cs[cursor.position],
                        cursor,
                        cursor
                    ) xor (decodeKey xor 0x754218d93382158bL))
                ChallengeMessageRequest.advanceKeyCursor(
                    cursor,
                    cursor
                )
            }
            // Second pass narrows each mixed long to a char, keeping only its low 16 bits.
            val decoded = CharArray(length)
            cursor.position = 0
            while (cursor.position < cs.size) {
                count = stateBase + 99
                lastState = count % 128
                count % 2
                decoded[cursor.position] =
                    mixed[cursor.position].toInt().toChar()
                ChallengeMessageRequest.advanceKeyCursor(
                    cursor,
                    cursor
                )
            }
            out[0] = String(decoded)
        }

    }
}
