/*
 * Reports the default WebView user agent string as a device parameter. getDeviceParameterResult
 * returns the result of getUserAgentValue, which asks WebSettings.getDefaultUserAgent for the
 * application and wraps the string in a StringValue success. The companion builds IDENTIFIER once
 * when the class loads: initKey sets keyLong, then decode maps each input character to a long
 * through SimCarrierIdName.transformChar, applies an XOR mask derived from keyLong, and narrows
 * each result back to a character.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.webview

import android.app.Application
import android.text.TextUtils
import android.webkit.WebSettings
import atd.codec.StreamCipherState
import com.adyen.threeds2.internal.api.challenge.model.ChallengeMessageRequest
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.SimCarrierIdName

/**
 * Represents the default user agent of the current device.
 *
 * @property application The application information.
 */
internal class WebViewUserAgent(private val application: Application) : DeviceParameter() {
    companion object {
        /**
         * counter and counterPrev are stepped only by decode; seq and seqTemp are stepped by init,
         * getDeviceParameterResult and getUserAgentValue. Every update is % 128.
         */
        private var counterPrev = 0
        private var counter = 1
        private var keyLong: Long = 0L
        private var seq = 0
        private var seqTemp = 1

        @JvmField
        val IDENTIFIER: String

        /**
         * initKey has to run first, because decode reads keyLong for its mask.
         */
        init {
            initKey()
            val seed = TextUtils.getTrimmedLength("") + 3089
            IDENTIFIER = decode("", seed).intern()
            val step = seq + 71
            seqTemp = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Decodes each character through a seeded stream and the key.
        @JvmStatic
        private fun decode(encoded: String, seed: Int): String {
            val firstStep = counterPrev + 11
            var nextStep = firstStep % 128
            counter = nextStep
            nextStep += 3
            counterPrev = nextStep % 128
            if (nextStep % 2 != 0) {
                encoded.toCharArray()
                throw NullPointerException()
            }
            val chars = encoded.toCharArray()
            // state carries the seed and the current index for both passes; each loop ends only
            // once ChallengeMessageRequest.advanceIndex moves state.index to chars.size or beyond.
            val state = StreamCipherState()
            state.seed = seed
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            val i2 = counterPrev + 107
            counter = i2 % 128
            val i3 = i2 % 2
            while (state.index < chars.size) {
                val index = state.index
                // The mask keyLong xor the constant is the same for every character; it is XORed
                // with the long that transformChar gives for that character and state.
                values[index] = SimCarrierIdName.Companion.transformChar(
                    chars[index],
                    state,
                    state
                ) xor (keyLong xor 0x754218d93382158bL)
                ChallengeMessageRequest.advanceIndex(state, state)
            }
            // The second pass narrows each long to Int and then to Char, which keeps only its low
            // 16 bits; for example, 0x10041 becomes 0x0041, 'A'.
            val decoded = CharArray(length)
            state.index = 0
            val i5 = counterPrev + 111
            counter = i5 % 128
            val i6 = i5 % 2
            while (state.index < chars.size) {
                val i7 = counterPrev + 73
                counter = i7 % 128
                val i8 = i7 % 2
                val index = state.index
                decoded[index] = values[index].toInt().toChar()
                ChallengeMessageRequest.advanceIndex(state, state)
            }
            val result = String(decoded)
            val i9 = counter + 91
            counterPrev = i9 % 128
            if (i9 % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

        @JvmStatic
        private fun initKey() {
            keyLong = 7644636986290148600L
        }
    }

    /**
     * Retrieves the default user agent string of the current device.
     */
    override fun getDeviceParameterResult(): DeviceParameterResult {
        // No permission check or failure result exists here; the value from getUserAgentValue is
        // returned unchanged.
        val i = seq + 39
        seqTemp = i % 128
        if (i % 2 == 0) {
            getUserAgentValue()
            throw NullPointerException()
        }
        val value: DeviceParameterResult = getUserAgentValue()
        val i1 = seq + 45
        seqTemp = i1 % 128
        if (i1 % 2 == 0) {
            30 / 0
        }
        return value
    }

    protected fun getUserAgentValue(): DeviceParameterResult.Success.StringValue {
        val i = seqTemp + 25
        seq = i % 128
        // getDefaultUserAgent takes a Context, and the application serves as that Context here.
        val defaultUserAgent: String = WebSettings.getDefaultUserAgent(application)
        val value = DeviceParameterResult.Success.StringValue(defaultUserAgent)
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

}
