/*
 * Reads the device's date-format system setting and reports it as a device parameter, or as a
 * failure. When the class loads, the companion's init sets a cipher key and then decodes
 * IDENTIFIER with decode. getDeviceParameterResult decodes the settings key and reads it through
 * Settings. It then checks the value against a regex that matchesPattern decodes the same way. On
 * Android 12 (API 31, S) and later it returns UNSUPPORTED_OR_DEPRECATED without touching settings.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.system

import android.app.Application
import android.os.Build
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import atd.cipher.CipherState
import com.adyen.threeds2.internal.api.challenge.model.ChallengeMessageRequest
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.SystemSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.SimCarrierIdName

/**
 * A device info parameter class used to collect the date format device parameter.
 *
 * @param settings provides access to the device settings.
 */
class DateFormat(
    application: Application,
    private val settings: Settings = SystemSettings(application)
) : DeviceParameter() {

    /**
     * Static state shared by every instance: the key decode reads, plus counter pairs that each
     * step rewrites modulo 128.
     */
    companion object {
        private var stringCounter = 0
        private var stringRemainder = 1
        /**
         * Stays zero until initCipherKey runs, so decode gives correct output only after init has
         * set it.
         */
        private var cipherKey = 0L
        private var resultCounter = 0
        private var resultRemainder = 0

        @JvmField
        val IDENTIFIER: String

        /**
         * Runs once per class load; initCipherKey has to come before decode because decode reads
         * cipherKey.
         */
        init {
            resultRemainder = 1
            initCipherKey()
            ViewConfiguration.getMaximumDrawingCacheSize()
            KeyEvent.getDeadChar(0, 0)
            TextUtils.lastIndexOf("", '0', 0)
            // The seed passed to decode is 4327 plus the result of normalizeMetaState(0).
            val seed = KeyEvent.normalizeMetaState(0) + 4327
            val result = arrayOfNulls<Any>(1)
            decode("", seed, result)
            // Interning makes every equal copy of the decoded identifier the same String instance.
            IDENTIFIER = (result[0] as String).intern()
            val step = resultCounter + 115
            // resultCounter is still 0 when the class loads, so this leaves resultRemainder at
            // 115.
            resultRemainder = step % 128
        }

        private fun initCipherKey() {
            cipherKey = 5869162395243408079L
        }

        // Decodes an encoded string and stores it in result[0].
        private fun decode(encoded: String?, seed: Int, result: Array<Any?>) {
            var source: CharArray? = null
            if (encoded != null) {
                val step = stringCounter + 83
                stringRemainder = step % 128
                source = encoded.toCharArray()
            }
            // A null encoded string ends in a NullPointerException here.
            val chars = source!!
            val state = CipherState()
            state.seed = seed
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                val step = stringCounter + 97
                stringRemainder = step % 128
                // stringCounter is never assigned in this class, so step is always 97, which is
                // odd, and the xor branch runs.
                if (step % 2 == 0) {
                    values[index] = SimCarrierIdName.mixChar(chars[index], state, state) / (cipherKey - 8449343172051604875L)
                } else {
                    val mixed = SimCarrierIdName.mixChar(chars[index], state, state)
                    values[index] = cipherKey xor 0x754218d93382158bL xor mixed
                }
                // The loop ends only because advanceIndex moves state.index forward.
                ChallengeMessageRequest.advanceIndex(state, state)
            }
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                // toInt().toChar() keeps just the low 16 bits of each mixed value.
                decoded[index] = values[index].toInt().toChar()
                ChallengeMessageRequest.advanceIndex(state, state)
                val step = stringCounter + 11
                stringRemainder = step % 128
            }
            result[0] = String(decoded)
        }

        private fun String.matchesPattern(): Boolean {
            val result = arrayOfNulls<Any>(1)
            // The seed is 54437 minus the touch slop shifted right by 8 bits.
            decode("", 54437 - (ViewConfiguration.getTouchSlop() shr 8), result)
            val pattern = (result[0] as String).intern()
            val matches = Regex(pattern).c(this)
            val step = resultRemainder + 67
            resultCounter = step % 128
            return matches
        }
    }

    /**
     * Collects the date format device parameter.
     *
     * @return String value for the date format or a failure type if the value could not be collected.
     */
    override fun getDeviceParameterResult(): DeviceParameterResult {
        // Android 12 and later report the parameter as unsupported and skip the settings read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val failure = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
            val step = resultRemainder + 81
            resultCounter = step % 128
            return failure
        }

        val key = arrayOfNulls<Any>(1)
        // The seed is 16139 plus the minimum fling velocity shifted right by 16 bits.
        decode("", (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 16139, key)
        var str = settings.get((key[0] as String).intern())

        if (str != null) {
            // A value that fails the decoded pattern is dropped, so the method reports
            // NULL_OR_BLANK.
            if (!str.matchesPattern()) {
                str = null
            }
            if (str != null) {
                val step = resultRemainder + 123
                resultCounter = step % 128
                val value = DeviceParameterResult.Success.StringValue(str)
                // resultRemainder only changes in init, where it becomes 115. So step is 238,
                // which is even, and the value is returned.
                if (step % 2 == 0) {
                    return value
                }
                throw NullPointerException()
            }
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }
}
