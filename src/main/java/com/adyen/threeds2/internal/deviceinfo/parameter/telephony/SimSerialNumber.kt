/*
 * Builds a device-parameter reading that reports the SIM serial number, mapping a permission
 * denial to its own failure reason. The `IDENTIFIER` key is decoded once, when the companion is
 * loaded. `decode` shifts each encoded char by an offset and passes it through `applyKey`. It then
 * rotates the result left by `shift` and may reverse it.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.telephony

import android.annotation.SuppressLint
import android.app.Application
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View

import atd.decoder.CharCursor

import com.adyen.threeds2.exception.InvalidInputException
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.event.RuntimeErrorEventImpl

class SimSerialNumber(application: Application) : TelephonyDeviceParameter(application) {
    /**
     * A null manager or a null serial gives `NULL_OR_BLANK`; a non-null serial becomes a string
     * success.
     */
    override fun getDeviceParameterResult(): DeviceParameterResult = try {
        telephonyManager?.let { readSimSerialNumber(it) }
            ?.let { DeviceParameterResult.Success.StringValue(it) }
            ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    } catch (e: SecurityException) {
        // Only `SecurityException` is mapped, to `MISSING_PERMISSION`; any other exception
        // propagates to the caller.
        DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
    }

    // Lint is suppressed here as the caller catches security exceptions and returns a failure.
    @SuppressLint("MissingPermission", "HardwareIds")
    private fun readSimSerialNumber(telephonyManager: TelephonyManager): String? =
        telephonyManager.simSerialNumber

    companion object {
        @JvmField
        val IDENTIFIER: String = decode(
            187 - View.MeasureSpec.getSize(0),
            TextUtils.lastIndexOf("", '0', 0, 0) + 5,
            "\u0001\ufffb\ufffa\u000b",
            true,
            TextUtils.indexOf("", '0') + 5
        ).intern()
    }
}

// Decodes the encoded characters, then optionally rotates and reverses the result.
private fun decode(offset: Int, shift: Int, encoded: String, reverse: Boolean, length: Int): String {
    val encodedChars = encoded.toCharArray()
    val cursor = CharCursor()
    var decoded = CharArray(length)
    cursor.index = 0
    while (cursor.index < length) {
        // The char code is stored in the cursor, then the offset is added and the sum is truncated
        // to a char before `applyKey`. `length` must not exceed the encoded string's 4 chars.
        cursor.lastValue = encodedChars[cursor.index].code.toLong()
        decoded[cursor.index] = (cursor.lastValue + offset).toInt().toChar()
        decoded[cursor.index] = InvalidInputException.applyKey(decoded[cursor.index], 1599387544)
        RuntimeErrorEventImpl.advanceCharCursor(cursor, cursor)
    }
    // Left rotation: "ABCD" with shift 1 becomes "BCDA". A shift of 0 or less skips this step, and
    // a shift larger than `length` makes `arraycopy` throw.
    if (shift > 0) {
        cursor.shift = shift
        val copy = CharArray(length)
        // The snapshot is needed because both copies write into `decoded`; without it, the second
        // copy would read chars the first had already overwritten.
        System.arraycopy(decoded, 0, copy, 0, length)
        System.arraycopy(copy, 0, decoded, length - cursor.shift, cursor.shift)
        System.arraycopy(copy, cursor.shift, decoded, 0, length - cursor.shift)
    }
    if (reverse) {
        val reversed = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
            // Index i takes char `length - 1 - i`, so "BCDA" becomes "ADCB".
            reversed[cursor.index] = decoded[(length - cursor.index) - 1]
            RuntimeErrorEventImpl.advanceCharCursor(cursor, cursor)
        }
        decoded = reversed
    }
    return decoded.concatToString()
}
