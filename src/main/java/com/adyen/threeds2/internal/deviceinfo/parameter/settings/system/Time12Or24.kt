/*
 * Reports a system setting as a string device parameter, but only when it equals one of two
 * accepted strings. getDeviceParameterResult decodes the setting key, reads it from the Settings
 * source and filters it through isExpectedValue, which decodes its two comparison strings on every
 * call. The companion's decode routine walks a running state and a key array that both change
 * after every char. It also yields the public IDENTIFIER once, at companion initialisation.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.system

import android.app.Application
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.cipher.CipherIndex
import atd.cipher.DecodeState
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure.Reason.NULL_OR_BLANK
import com.adyen.threeds2.internal.deviceinfo.parameter.build.Supported32BitAbis
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.SystemSettings
import com.adyen.threeds2.internal.jose.jwk.JsonWebKeyPair
import kotlin.math.sign

/**
 * Device parameter that reads a string value from the system settings and accepts only one of two expected values.
 */
class Time12Or24 constructor(
    application: Application,
    private val settings: Settings = SystemSettings(application)
) : DeviceParameter() {

    override fun getDeviceParameterResult(): DeviceParameterResult {
        val key = decode(
            "",
            ViewConfiguration.getScrollBarSize() shr 8,
            "",
            "",
            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
        ).intern()
        // A value that is present but matches neither accepted string is dropped here. It is
        // reported with the same NULL_OR_BLANK failure as a missing setting.
        val value = settings.get(key)?.takeIf { isExpectedValue(it) }

        return if (value != null) {
            DeviceParameterResult.Success.StringValue(value)
        } else {
            DeviceParameterResult.Failure(NULL_OR_BLANK)
        }
    }

    companion object {
        // Masks of the embedded string decryption
        private val maskInt = 660874813
        private val maskChar = '\u263d'
        private val maskLong = 943238821641033237L

        @JvmField
        val IDENTIFIER: String = decode(
            "",
            TextUtils.indexOf("", "", 0),
            "",
            "",
            (ExpandableListView.getPackedPositionForGroup(0).sign + 22526).toChar()
        ).intern()

        private fun isExpectedValue(value: String): Boolean {
            val first = decode(
                "",
                ViewConfiguration.getKeyRepeatTimeout() shr 16,
                "",
                "",
                ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 64236).toChar()
            ).intern()
            if (value == first) {
                return true
            }
            // The second accepted string is decoded only when the first comparison has failed.
            val second = decode(
                "",
                TextUtils.lastIndexOf("", '0', 0) + 1,
                "",
                "",
                (TextUtils.indexOf("", '0') + 59015).toChar()
            ).intern()
            return value == second
        }

        // Decrypts the cipher text with a state and key that are updated for every char
        private fun decode(stateText: String, offset: Int, cipherText: String, keyText: String, stateMask: Char): String {
            val key = keyText.toCharArray()
            val input = cipherText.toCharArray()
            val initialState = stateText.toCharArray()
            val decodeState = DecodeState()
            val state = CharArray(initialState.size)
            val keyCopy = CharArray(key.size)
            // The state and key are copied, so the caller's strings stay unchanged. The state
            // needs at least four chars because it is indexed by index % 4, and the key needs at
            // least three because of the offset added to its third char.
            System.arraycopy(initialState, 0, state, 0, initialState.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            state[0] = (state[0].code xor stateMask.code).toChar()
            keyCopy[2] += offset
            val output = CharArray(input.size)
            decodeState.index = 0
            while (decodeState.index < input.size) {
                val keyIndex = CipherIndex.keyIndex(decodeState)
                val stateIndex = Supported32BitAbis.Companion.stateIndex(decodeState)
                DeviceParameterResult.Success.StringsListValue.mixState(
                    decodeState,
                    state[decodeState.index % 4].code * 32718,
                    keyCopy[keyIndex]
                )
                // The key entry is rewritten before state[stateIndex] is replaced, so mixKey still
                // sees the old state char. The new state char then feeds the output char below.
                keyCopy[stateIndex] = JsonWebKeyPair.mixKey(state[stateIndex].code * 32718, keyCopy[keyIndex])
                state[stateIndex] = decodeState.value
                val index = decodeState.index
                val inputChar = input[index]
                // Each mask is xored with the same long constant and truncated, the Int mask to 32
                // bits and the Char mask to 16 bits. Together they form one fixed value that is
                // xored into every char, and only the low 16 bits of the result are kept.
                output[index] = ((state[stateIndex].code xor inputChar.code).toLong()
                    xor (maskLong xor 0x750c986c2764263dL)
                    xor (maskInt.toLong() xor 0x750c986c2764263dL).toInt().toLong()
                    xor (maskChar.code.toLong() xor 0x750c986c2764263dL).toInt().toChar().code.toLong()).toInt().toChar()
                decodeState.index = index + 1
            }
            // The output has exactly one char per cipher char, since the index advances by one per
            // pass and no length trims the result.
            return String(output)
        }
    }
}
