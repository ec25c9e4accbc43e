/*
 * Reports one system setting as a boolean device parameter. The setting's key is rebuilt at call
 * time by the companion's decodeString and read through the injected Settings. toBooleanOrNull
 * turns the text into a BooleanValue, and anything missing or unreadable becomes a NULL_OR_BLANK
 * failure. IDENTIFIER is decoded the same way, once, when the companion initializes. Instances and
 * the decoder share the companion's mutable counters decodeStateA to decodeStateD, which every
 * pass steps modulo 128.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.system

import android.app.Application
import android.text.TextUtils
import android.view.Gravity
import atd.cipher.XorDecodeState
import com.adyen.threeds2.internal.api.challenge.model.ChallengeMessageRequest
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.SystemSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.SimCarrierIdName
import com.adyen.threeds2.internal.deviceinfo.parameter.toBooleanOrNull

/**
 * application is used only to build the default SystemSettings, so a caller can pass any Settings
 * in its place.
 */
internal class ScreenBrightnessMode(
    application: Application,
    private val settings: Settings = SystemSettings(application)
) : DeviceParameter() {

    override fun getDeviceParameterResult(): DeviceParameterResult {
        // The shared counter steps by 99 and its parity picks the key expression; from a
        // decodeStateA of 0 the sum is 99, which is odd, so the first branch is taken.
        val round = decodeStateA + 99
        decodeStateB = round % 128
        val key = if (round % 2 != 0) {
            Gravity.getAbsoluteGravity(0, 0) + 64483
        } else {
            64483 % Gravity.getAbsoluteGravity(1, 0)
        }
        // A one-element array acts as the output slot that decodeString fills.
        val out = arrayOfNulls<Any>(1)
        decodeString("", key, out)
        // The decoded key is interned before the lookup, and a null result from settings.get skips
        // straight to the failure.
        val value = settings.get((out[0] as String).intern())
        if (value != null) {
            // A null here means the stored text could not be read as a boolean, which falls
            // through to the same failure as a missing setting.
            val flag = value.toBooleanOrNull()
            if (flag != null) {
                // The counter is stepped only on the success path before returning.
                val next = decodeStateB + 119
                decodeStateA = next % 128
                return DeviceParameterResult.Success.BooleanValue(flag)
            }
        }
        return DeviceParameterResult.Failure(reason = DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {

        /**
         * JvmField exposes IDENTIFIER to Java as a plain static field, assigned once in the
         * companion's init block.
         */
        @JvmField
        val IDENTIFIER: String

        private var decodeStateD: Int = 0
        private var decodeStateC: Int = 1
        private var decodeLongKey: Long = 0
        private var decodeStateA: Int = 0
        private var decodeStateB: Int = 1

        /**
         * initDecodeKeys must run first, because decodeString reads decodeLongKey.
         */
        init {
            initDecodeKeys()
            val out = arrayOfNulls<Any>(1)
            decodeString("", TextUtils.indexOf("", "", 0, 0) + 54647, out)
            IDENTIFIER = (out[0] as String).intern()
            // The throw is reached only on an even sum; at first load decodeStateA is 0, giving
            // 101, so initialization completes.
            val round = decodeStateA + 101
            decodeStateB = round % 128
            if (round % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun initDecodeKeys() {
            decodeLongKey = 6268941604841115731L
        }

        // Decodes an obfuscated string and stores the result in out[0].
        private fun decodeString(encoded: String, key: Int, out: Array<Any?>) {
            // From a decodeStateD of 0 the sum is 49, which is odd, so the branch below is
            // skipped.
            val round = decodeStateD + 49
            decodeStateC = round % 128
            if (round % 2 == 0) {
                // this branch always fails with a division by zero
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val trap = 1 / 0
            }
            val chars = encoded.toCharArray()
            // The state object carries the key and the loop index, and only advanceDecodeIndex
            // moves the index, so the loop depends on it to end.
            val state = XorDecodeState()
            state.key = key
            val length = chars.size
            val mixed = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                val next = decodeStateC + 61
                decodeStateD = next % 128
                // Each character is scrambled with the shared state and then XORed with
                // decodeLongKey combined with a fixed mask, all at Long width.
                mixed[index] = SimCarrierIdName.scrambleChar(chars[index], state, state) xor
                    (decodeLongKey xor 0x754218D93382158BL)
                ChallengeMessageRequest.advanceDecodeIndex(state, state)
            }
            // A second pass narrows each Long to Int and then to Char, keeping the low 16 bits, so
            // the result is as long as the input.
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                result[index] = mixed[index].toInt().toChar()
                ChallengeMessageRequest.advanceDecodeIndex(state, state)
            }
            out[0] = String(result)
        }
    }
}
