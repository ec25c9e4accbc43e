/*
 * Reports TelephonyManager.manufacturerCode, which exists only from API 29 (Q): on older levels
 * the result is UNSUPPORTED_OR_DEPRECATED, and a missing manager or null code gives NULL_OR_BLANK.
 * No permission check is made. The companion builds IDENTIFIER once, at class load, by reading its
 * source from the end, indexing a remapped copy of the char table and subtracting a derived shift
 * from each char.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.telephony

import android.app.Application
import android.os.Build
import android.text.TextUtils
import atd.decoding.DecodeCursor
import com.adyen.threeds2.internal.api.Request
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.VibrateOn
import com.adyen.threeds2.internal.deviceinfo.parameter.wifi.Is6GhzBandSupported

/**
 * The manufacturer code reported by the telephony manager.
 */
internal class ManufacturerCode(application: Application) :
    TelephonyDeviceParameter(application) {

    override fun getDeviceParameterResult(): DeviceParameterResult {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            telephonyManager?.manufacturerCode
                ?.let { manufacturerCode -> DeviceParameterResult.Success.StringValue(manufacturerCode) }
                ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        } else {
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
        }
    }

    companion object {
        private val decodeShift: Int = -386062179
        private val decodeFromChars: Boolean = true
        private val decodeFromBytes: Boolean = true
        private val decodeTable: CharArray = charArrayOf()

        @JvmField
        val IDENTIFIER: String = decode(null, TextUtils.getOffsetBefore("", 0) + 127, null, "").intern()

        // Rebuilds an obfuscated string from the decoding table.
        private fun decode(codes: IntArray?, offset: Int, charSource: String?, byteSource: String?): String {
            // ISO_8859_1 maps each char below 256 to one byte, but Kotlin bytes are signed, so
            // chars from 0x80 to 0xFF give negative values before offset is added.
            val bytes = byteSource?.toByteArray(Charsets.ISO_8859_1)
            val chars = charSource?.toCharArray()
            val cursor = DecodeCursor()
            // The table is remapped into a fresh array and the shift derived again on every call.
            val table = CharArray(decodeTable.size) { index -> Is6GhzBandSupported.mapTableChar(decodeTable[index]) }
            val shift = Request.deriveShift(decodeShift)
            if (decodeFromBytes) {
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // The output is the source reversed: with three bytes, result[0] comes from
                    // bytes[2] and result[2] from bytes[0], each looked up at byte + offset and
                    // then lowered by shift.
                    result[cursor.index] = table[bytes[cursor.length - 1 - cursor.index] + offset] - shift
                    VibrateOn.advanceCursor(cursor, cursor)
                }
                return String(result)
            }
            if (decodeFromChars) {
                cursor.length = chars!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // This branch subtracts offset from the char code, where the byte branch adds
                    // it.
                    result[cursor.index] = table[chars[cursor.length - 1 - cursor.index].code - offset] - shift
                    VibrateOn.advanceCursor(cursor, cursor)
                }
                return String(result)
            }
            cursor.length = codes!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                result[cursor.index] = table[codes[cursor.length - 1 - cursor.index] - offset] - shift
                cursor.index++
            }
            return String(result)
        }
    }
}
