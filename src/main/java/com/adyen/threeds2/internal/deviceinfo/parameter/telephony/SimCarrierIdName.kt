/*
 * Reports the SIM carrier ID name from the telephony service as a device parameter. The companion
 * also builds an identifier string when the class loads and declares the native transform `d`,
 * which `SimCountryIso.decrypt` calls. When the class loads, `initKeys` must run before `decrypt`,
 * because `decrypt` reads the four key characters. `getDeviceParameterResult` returns a string
 * success, a NULL_OR_BLANK failure, or an UNSUPPORTED_OR_DEPRECATED failure on releases before
 * Android P.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.telephony

import android.app.Application
import android.os.Build
import android.text.TextUtils
import atd.cipher.BlockCipherState
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionRequestedChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.EnabledInputMethods

/**
 * The carrier ID name from which the SIM was provided.
 */
internal class SimCarrierIdName(application: Application) : TelephonyDeviceParameter(application) {
    companion object {
        /**
         * These key characters stay zero until `initKeys` assigns them, so any `decrypt` call made
         * before `initKeys` would mix zeros into every round.
         */
        private var key0 = '\u0000'
        private var key1 = '\u0000'
        private var key2 = '\u0000'
        private var key3 = '\u0000'

        @JvmField
        val IDENTIFIER: String

        init {
            initKeys()
            IDENTIFIER = decrypt("", TextUtils.indexOf("", '0', 0) + 5).intern()
            System.loadLibrary("")
        }

        /**
         * This is a native per-character transform that `SimCountryIso.decrypt` calls with its
         * cipher state as both state arguments; the caller then masks the returned Long.
         */
        @JvmStatic
        external fun d(charCode: Int, state: Any?, auxiliaryState: Any?): Long

        private fun initKeys() {
            key0 = '\u7195'
            key1 = '\u9ae4'
            key3 = '\u7268'
            key2 = '\u3a2d'
        }

        /**
         * Decodes the encoded text two characters at a time with sixteen rounds per block
         * and keeps the first [length] characters.
         */
        private fun decrypt(encrypted: String, length: Int): String {
            val source = encrypted.toCharArray()
            val state = BlockCipherState()
            val output = CharArray(source.size)
            state.index = 0
            val block = CharArray(2)
            // Each pass reads `source[index]` and `source[index + 1]`, so the encoded text needs
            // an even length for the second read to stay in range.
            while (state.index < source.size) {
                block[0] = source[state.index]
                block[1] = source[state.index + 1]
                var round = 0
                var sum = 58224
                // Each of the sixteen rounds first updates `block[1]` from `block[0]`, then
                // updates `block[0]` from the new `block[1]`; `sum` starts at 58224 and drops by
                // 40503 after every round.
                while (round < 16) {
                    block[1] = PermissionRequestedChecker.decryptHalfBlock(
                        block[1],
                        (block[0].code + sum) xor ((block[0].code shl 4) + (key0.code.toLong() xor 0x7ccf099184049c05L).toInt().toChar().code),
                        block[0].code ushr 5,
                        key1
                    )
                    block[0] = PermissionRequestedChecker.decryptHalfBlock(
                        block[0],
                        (block[1].code + sum) xor ((block[1].code shl 4) + (key2.code.toLong() xor 0x7ccf099184049c05L).toInt().toChar().code),
                        block[1].code ushr 5,
                        key3
                    )
                    sum -= 40503
                    round++
                }
                output[state.index] = block[0]
                output[state.index + 1] = block[1]
                // The loop ends only once this call has moved `state.index` past the source
                // length, since nothing else in the loop changes it.
                EnabledInputMethods.Companion.advanceBlock(state, state)
            }
            // Only the first `length` characters are returned, so `length` may not exceed the
            // source size.
            return String(output, 0, length)
        }
    }

    /**
     * `simCarrierIdName` exists only from API 28 (P), so older releases get the unsupported
     * failure without touching the telephony manager.
     */
    override fun getDeviceParameterResult(): DeviceParameterResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // Both a missing telephony manager and a null name fall through to the NULL_OR_BLANK
        // failure.
        telephonyManager?.simCarrierIdName?.let { carrierIdName ->
            DeviceParameterResult.Success.StringValue(carrierIdName.toString())
        } ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    } else {
        DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
    }
}
