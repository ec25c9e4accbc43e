/*
 * Reads one secure-settings value and reports it as a device parameter. getDeviceParameterResult
 * fetches the value for a key produced by the companion's decode and wraps a non-null string as a
 * success. A null value becomes a NULL_OR_BLANK failure. The companion's init block runs before
 * IDENTIFIER is assigned, so decodeKey is already set when either decode call runs.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure

import android.app.Application
import android.text.TextUtils
import android.view.KeyEvent

import cipher.runtime.CharCipher

import com.adyen.threeds2.ChallengeResult
import com.adyen.threeds2.advanceContent
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.SecureSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings

/**
 * The settings source defaults to SecureSettings built from the application, but a caller can pass
 * another Settings.
 */
class InputMethodSelectorVisibility(
    application: Application,
    private val settings: Settings = SecureSettings(application)
) : DeviceParameter() {

    override fun getDeviceParameterResult(): DeviceParameterResult {
        // The key is decoded and interned on every call; only a null from settings reaches the
        // failure branch.
        return settings.get(decode("", TextUtils.indexOf("", "") + 1).intern())
            ?.let { DeviceParameterResult.Success.StringValue(it) }
            ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        private var decodeKey: Long = 0L

        init {
            initDecodeKey()
        }

        @JvmField
        val IDENTIFIER: String = decode("", 1 - KeyEvent.getDeadChar(0, 0)).intern()

        internal fun initDecodeKey() {
            decodeKey = 1322624291255042714L
        }

        // Decodes an obfuscated string constant; the first four chars of the transformed buffer are the key block.
        private fun decode(encoded: String, offset: Int): String {
            val chars = encoded.toCharArray()
            val state = CharCipher()
            val decoded = CharCipher.transform(decodeKey xor 0x1e22cd2f140bc253L, chars, offset)
            // Starting at 4 leaves the key block unchanged so later chars can read it; for
            // example, position 6 uses block char 2 with keyOffset 2.
            state.index = 4
            while (state.index < decoded.size) {
                val position = state.index
                val keyOffset = position - 4
                state.offset = keyOffset
                decoded[position] = ChallengeResult.Cancelled.decodeChar(
                    decoded[position].code xor decoded[position % 4].code,
                    keyOffset,
                    decodeKey
                )
                // The loop never increments state.index itself, so it ends only because
                // advanceContent moves it forward.
                advanceContent(state, state)
            }
            // A transformed buffer shorter than four chars would make this String constructor
            // throw.
            return String(decoded, 4, decoded.size - 4)
        }
    }
}
