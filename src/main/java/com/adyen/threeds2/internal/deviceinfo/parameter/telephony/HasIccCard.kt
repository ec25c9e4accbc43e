/*
 * Reports whether the device has an ICC card as a boolean device parameter, with no permission
 * check, and builds IDENTIFIER once when the class loads. getDeviceParameterResult wraps the
 * result of hasIccCard on the inherited telephonyManager as a BooleanValue. The companion init
 * sets cipherKey before calling decode, which mixes that key into each character. The key passed
 * to decode is derived from the double-tap timeout. The counters live in the companion and are
 * shared across instances.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.telephony

import android.app.Application
import android.view.ViewConfiguration

import atd.cipher.LongDecodeCursor

import com.adyen.threeds2.internal.api.challenge.model.ChallengeMessageRequest
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * Indicates whether this device has an ICC card.
 */
internal class HasIccCard(application: Application) :
    TelephonyDeviceParameter(application) {

    /**
     * Trace after class load: branchParity 88 gives step 195, which is odd, so the lookup
     * continues and branchCounter becomes 67. On success branchParity becomes 92.
     */
    override fun getDeviceParameterResult(): DeviceParameterResult {
        val step = branchParity + 107
        branchCounter = step % 128
        if (step % 2 == 0) {
            telephonyManager
            throw NullPointerException()
        }
        // hasIccCard returns a non-null Boolean, so NULL_OR_BLANK comes back only when
        // telephonyManager is null.
        return telephonyManager
            ?.hasIccCard()
            ?.let {
                val value = DeviceParameterResult.Success.BooleanValue(it)
                branchParity = (branchCounter + 25) % 128
                value
            }
            ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        // Control-flow state read by the parity checks of the string decoder.
        private var decodeFlowCounter = 0
        private var decodeFlowSeed = 1
        private var cipherKey: Long = 0L

        // Control-flow state read by the parity checks of the parameter lookup.
        private var branchCounter = 1
        private var branchParity = 0

        @JvmField
        val IDENTIFIER: String

        init {
            // cipherKey must be set before decode runs, because decode combines it with every
            // character.
            initCipherKey()
            // getDoubleTapTimeout is in milliseconds. Any timeout below 65536 shifts to 0, which
            // leaves a key of 5953.
            val key = 5953 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val result = arrayOfNulls<Any>(1)
            decode("", key, result)
            IDENTIFIER = (result[0] as String).intern()
            // With branchCounter 1 the step is 88, which is even, so init completes and
            // branchParity starts at 88.
            val step = branchCounter + 87
            branchParity = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun initCipherKey() {
            cipherKey = -3017142758286486944L
        }

        /**
         * Decodes an obfuscated string literal with the given key and stores it in result[0].
         */
        private fun decode(text: String?, key: Int, result: Array<Any?>) {
            var source: CharArray? = null
            // Starting from seed 1, step is 46, which is even, so decoding proceeds. text must be
            // non-null, or the !! below throws NullPointerException.
            val step = decodeFlowSeed + 45
            decodeFlowCounter = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            } else if (text != null) {
                source = text.toCharArray()
            }
            val chars = source
            val cursor = LongDecodeCursor()
            cursor.key = key
            val length = chars!!.size
            val values = LongArray(length)
            cursor.index = 0
            decodeFlowSeed = (decodeFlowCounter + 41) % 128
            while (cursor.index < chars.size) {
                val index = cursor.index
                // Each value is the key-stream value for the character and cursor state, XORed
                // with cipherKey XOR a fixed mask. The second loop turns each value into a char.
                values[index] = SimCarrierIdName.Companion.keyStreamValue(chars[index], cursor, cursor) xor
                        (cipherKey xor 0x754218d93382158bL)
                ChallengeMessageRequest.advanceLongCursor(cursor, cursor)
            }
            val decoded = CharArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                val index = cursor.index
                // First-iteration trace: counter 46 set the seed to 87, so next is 208, which is
                // even, and no exception is thrown.
                val next = decodeFlowSeed + 121
                decodeFlowCounter = next % 128
                // toInt().toChar() keeps only the low 16 bits of each long, as one UTF-16 unit.
                decoded[index] = values[index].toInt().toChar()
                ChallengeMessageRequest.advanceLongCursor(cursor, cursor)
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
            }
            result[0] = String(decoded)
        }
    }
}
