/*
 * Reports how many locales the current resource configuration holds, not every locale the system
 * offers, and fails as unsupported below API 24, where Configuration has no locale list. The
 * companion decodes IDENTIFIER once at class load, after initDecodeKeys sets decodeKey. decode
 * reads that key both for unpacking and for each character.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.locale

import android.app.Application
import android.os.Build
import android.text.TextUtils
import atd.decoder.LongKeyDecodeState
import com.adyen.threeds2.ChallengeResult
import com.adyen.threeds2.advanceIndex
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

class GetAvailableLocales(private val application: Application) : DeviceParameter() {
    override fun getDeviceParameterResult(): DeviceParameterResult =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
        } else {
            DeviceParameterResult.Success.IntValue(
                application.resources.configuration.locales.size()
            )
        }

    companion object {
        private var decodeKey = 0L

        @JvmField
        val IDENTIFIER: String

        init {
            initDecodeKeys()
            // The identifier is stored encoded and decoded once at class load
            IDENTIFIER = decode("", -TextUtils.indexOf("", '0', 0)).intern()
        }

        private fun initDecodeKeys() {
            decodeKey = 2422523687669974894L
        }

        private fun decode(encoded: String, offset: Int): String {
            val chars = encoded.toCharArray()
            val state = LongKeyDecodeState()
            // The unpacked array must hold at least the four key characters. Otherwise the String
            // constructor gets a negative length and throws.
            val decoded = LongKeyDecodeState.unpack(decodeKey xor 0x1e22cd2f140bc253L, chars, offset)
            // The first four characters are the key, the rest is the payload
            state.index = 4
            while (true) {
                val index = state.index
                if (index >= decoded.size) {
                    return String(decoded, 4, decoded.size - 4)
                }
                val position = index - 4
                state.position = position
                // Each payload character is first xored with the key character at index % 4, then
                // passed on with its zero-based payload position. For index 6, that is key
                // character 2 and position 2.
                decoded[index] = ChallengeResult.Cancelled.decodeChar(
                    decoded[index].code xor decoded[index % 4].code,
                    position,
                    decodeKey
                )
                advanceIndex(state, state)
            }
        }
    }
}
