/*
 * Builds a device-parameter reading that reports the SIM-specific carrier id as an integer. On
 * Android versions below Q it reports "unsupported" instead. The `IDENTIFIER` key is decoded once,
 * at companion load, by a 16-round pair cipher. That cipher updates two chars per block through
 * `decryptRound`, using the four file-level keys, `KEY_MASK` and a running sum.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.telephony

import android.app.Application
import android.os.Build

import atd.decoder.ResourceCursor

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionRequestedChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.EnabledInputMethods

class SimSpecificCarrierId(application: Application) : TelephonyDeviceParameter(application) {
    override fun getDeviceParameterResult(): DeviceParameterResult {
        // The version check must come first: `simSpecificCarrierId` exists only from API 29, so
        // reading it on older devices would fail.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
        }
        return telephonyManager?.simSpecificCarrierId?.let { DeviceParameterResult.Success.IntValue(it) }
            ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        @JvmField
        val IDENTIFIER: String = decode(
            "\u1803\ub86c\u38fd\u9f8a",
            (android.os.Process.myPid() shr 22) + 4
        ).intern()
    }
}

private const val FIRST_KEY = '\u752e'
private const val SECOND_KEY = '\u68b6'
private const val THIRD_KEY = '\u1c42'
private const val FOURTH_KEY = '\udf74'
private const val KEY_MASK = 0x7ccf099184049c05L
private const val INITIAL_SUM = 58224
private const val SUM_STEP = 40503

// Decodes the source two characters at a time over 16 rounds and keeps the first `length` characters.
private fun decode(source: String, length: Int): String {
    val sourceChars = source.toCharArray()
    val cursor = ResourceCursor()
    val decoded = CharArray(sourceChars.size)
    cursor.index = 0
    val pair = CharArray(2)

    // Each step reads two chars, so the source length must be even; the loop depends on
    // `advanceResourceCursor` to move the index.
    while (cursor.index < sourceChars.size) {
        pair[0] = sourceChars[cursor.index]
        pair[1] = sourceChars[cursor.index + 1]
        // The sum restarts for every pair and drops by `SUM_STEP` each round: 58224, then 17721,
        // then -22782, and so on.
        var sum = INITIAL_SUM
        repeat(16) {
            // The second char is updated from the first before the first is updated from the new
            // second; swapping these steps changes every output.
            pair[1] = PermissionRequestedChecker.decryptRound(
                pair[1],
                (pair[0].code + sum) xor ((pair[0].code shl 4) + (FIRST_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code),
                pair[0].code ushr 5,
                SECOND_KEY
            )
            pair[0] = PermissionRequestedChecker.decryptRound(
                pair[0],
                (pair[1].code + sum) xor ((pair[1].code shl 4) + (FOURTH_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code),
                pair[1].code ushr 5,
                THIRD_KEY
            )
            sum -= SUM_STEP
        }
        decoded[cursor.index] = pair[0]
        decoded[cursor.index + 1] = pair[1]

        EnabledInputMethods.Companion.advanceResourceCursor(cursor, cursor)
    }

    // Only the first `length` chars are kept; a length above the source size throws.
    return String(decoded, 0, length)
}
