/*
 * Reports the device software version as a string device parameter, and builds IDENTIFIER once
 * when the class loads. getDeviceParameterResult requires READ_PHONE_STATE and then reads
 * deviceSoftwareVersion through the readSoftwareVersion extension. A value becomes StringValue, a
 * null becomes NULL_OR_BLANK, and a refused permission becomes MISSING_PERMISSION. The companion
 * init sets cipherKey before decode, which combines it with a fixed mask and a per-character key
 * stream. The counters live in the companion and are shared by all instances.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.telephony

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.Color
import android.telephony.TelephonyManager

import atd.cipher.LongDecodeCursor

import com.adyen.threeds2.internal.api.challenge.model.ChallengeMessageRequest
import com.adyen.threeds2.internal.deviceinfo.parameter.DefaultPermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionChecker

/**
 * Provides the software version number of the device (IMEI/SV).
 * Requires READ_PHONE_STATE permission.
 */
internal class ImeiSv(
    application: Application,
    permissionChecker: PermissionChecker = DefaultPermissionChecker(application)
) : TelephonyDeviceParameter(application, permissionChecker) {

    /**
     * Trace after class load, with branchParity at 0: this sets branchCounter to 57. On a missing
     * permission the step is 53, which is odd, so the failure is returned.
     */
    override fun getDeviceParameterResult(): DeviceParameterResult {
        branchCounter = (branchParity + 57) % 128
        // Only READ_PHONE_STATE is accepted here. Carrier privileges are not checked for this
        // value.
        return if (isReadPhoneStatePermissionGranted()) {
            telephonyManager
                ?.readSoftwareVersion()
                ?.let { DeviceParameterResult.Success.StringValue(it) }
                ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        } else {
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION).also {
                val step = branchParity + 53
                branchCounter = step % 128
                if (step % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
            }
        }
    }

    /**
     * The suppression relies on the caller having checked READ_PHONE_STATE before this call.
     */
    @SuppressLint("MissingPermission")
    private fun TelephonyManager.readSoftwareVersion(): String? {
        branchCounter = (branchParity + 99) % 128
        // deviceSoftwareVersion can be null when the version is unavailable, and the caller maps
        // that case to NULL_OR_BLANK.
        val version = this.deviceSoftwareVersion
        branchCounter = (branchParity + 87) % 128
        return version
    }

    companion object {
        // Control-flow state read by the parity checks of the string decoder.
        private var decodeFlowCounter = 0
        private var decodeFlowSeed = 1
        private var cipherKey: Long = 0L

        // Control-flow state read by the parity checks of the parameter lookup.
        private var branchCounter = 0
        private var branchParity = 0

        @JvmField
        val IDENTIFIER: String

        init {
            branchCounter = 1
            initCipherKey()
            // Color.argb with all channels at 0 packs to 0, so the key is 44123.
            val key = 44123 - Color.argb(0, 0, 0, 0)
            val result = arrayOfNulls<Any>(1)
            decode("", key, result)
            IDENTIFIER = (result[0] as String).intern()
            // With branchParity 0 the step is 59, which is odd, so init completes and
            // branchCounter is left at 59.
            val step = branchParity + 59
            branchCounter = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun initCipherKey() {
            cipherKey = 3130877645742057197L
        }

        /**
         * Decodes an obfuscated string literal with the given key and stores it in result[0].
         */
        private fun decode(text: String?, key: Int, result: Array<Any?>) {
            // Seed 1 gives step 22, which is even, so decoding runs. An odd step skips decoding
            // and throws NullPointerException at the end instead.
            val step = decodeFlowSeed + 21
            decodeFlowCounter = step % 128
            if (step % 2 == 0) {
                val chars = if (text != null) text.toCharArray() else null
                val cursor = LongDecodeCursor()
                cursor.key = key
                val length = chars!!.size
                val values = LongArray(length)
                cursor.index = 0
                while (cursor.index < chars.size) {
                    val index = cursor.index
                    // decodeFlowCounter does not change inside this loop, so next is the same for
                    // every character in one call. With a counter of 22, next is 121, which is
                    // odd, so each value takes the XOR path.
                    val next = decodeFlowCounter + 99
                    decodeFlowSeed = next % 128
                    if (next % 2 == 0) {
                        values[index] = SimCarrierIdName.Companion.keyStreamValue(chars[index], cursor, cursor) /
                                (cipherKey and 0x754218d93382158bL)
                    } else {
                        val keyStream = SimCarrierIdName.Companion.keyStreamValue(chars[index], cursor, cursor)
                        // The key-stream value is XORed with cipherKey and the fixed mask, the
                        // same combination that HasIccCard.decode uses.
                        values[index] = cipherKey xor 0x754218d93382158bL xor keyStream
                    }
                    ChallengeMessageRequest.advanceLongCursor(cursor, cursor)
                }
                val decoded = CharArray(length)
                cursor.index = 0
                // Continuing the trace, the counter becomes (121 + 43) % 128 = 36 before the
                // values are truncated.
                decodeFlowCounter = (decodeFlowSeed + 43) % 128
                while (cursor.index < chars.size) {
                    val index = cursor.index
                    // Only the low 16 bits of each long survive, as one UTF-16 unit.
                    decoded[index] = values[index].toInt().toChar()
                    ChallengeMessageRequest.advanceLongCursor(cursor, cursor)
                }
                result[0] = String(decoded)
                return
            }
            throw NullPointerException()
        }
    }
}
