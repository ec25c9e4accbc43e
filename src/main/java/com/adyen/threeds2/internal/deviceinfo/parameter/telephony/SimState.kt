/*
 * Reports the SIM card state as an integer parameter and decodes the IDENTIFIER string when the
 * companion is initialized. initCipherData sets cipherKey before decodeIdentifier uses it. The
 * read accepts only state codes from 0 to 9, and anything else gives a NULL_OR_BLANK failure.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.telephony

import android.app.Application
import android.graphics.PointF
import atd.decoder.ContentState
import com.adyen.threeds2.ChallengeResult
import com.adyen.threeds2.advanceContentState
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult

/**
 * State of the SIM card.
 */
internal class SimState(application: Application) : TelephonyDeviceParameter(application) {

    companion object {
        private var cipherKey: Long = 0L

        @JvmField
        val IDENTIFIER: String

        init {
            initCipherData()
            val length = PointF.length(0.0f, 0.0f)
            // PointF.length(0f, 0f) is 0, so sign here is 0, and that is the flag passed to
            // prepareChars.
            val sign = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
            IDENTIFIER = decodeIdentifier("", sign).intern()
        }

        private fun initCipherData() {
            cipherKey = 8530903169053028433L
        }

        // The first four decoded chars act as the key for the rest of the string.
        private fun decodeIdentifier(data: String?, flag: Int): String {
            val chars = data?.toCharArray()
            val state = ContentState()
            // prepareChars gets cipherKey xored with a constant, while decodeKeyedChar below gets
            // the raw cipherKey.
            val decoded = ContentState.prepareChars(cipherKey xor 0x1e22cd2f140bc253L, chars, flag)
            state.index = 4
            while (state.index < decoded.size) {
                val i = state.index
                // keyIndex counts from 0 at the first character after the prefix: i = 4 gives 0
                // and i = 5 gives 1.
                state.keyIndex = i - 4
                val keyIndex = state.keyIndex
                // i % 4 always points into the prefix, which the loop never writes, so the key
                // stays fixed; for example i = 6 mixes with decoded[2].
                decoded[i] = ChallengeResult.Cancelled.decodeKeyedChar(
                    decoded[i].code xor decoded[i % 4].code,
                    keyIndex,
                    cipherKey
                )
                advanceContentState(state, state)
            }
            // The four prefix characters are dropped, so the result is size - 4 characters long.
            return String(decoded, 4, decoded.size - 4)
        }
    }

    override fun getDeviceParameterResult(): DeviceParameterResult {
        // Values outside 0 until 10, or a missing manager, fall through to NULL_OR_BLANK.
        return telephonyManager?.simState?.takeIf { it in 0 until 10 }
            ?.let { DeviceParameterResult.Success.IntValue(it) }
            ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }
}
