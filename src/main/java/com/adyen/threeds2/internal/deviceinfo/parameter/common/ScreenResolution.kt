/*
 * Reports the screen size as a pixel width and height formatted into a pattern string; that
 * pattern and IDENTIFIER both come from decode. getDeviceParameterResult reads the application's
 * display metrics, rejects any dimension outside 0 until 1000000, and only then decodes the
 * pattern and formats the width before the height. decode first builds an unmasked copy of TABLE.
 * It then maps each input value, taken from the last to the first, through that copy and subtracts
 * a key-derived offset.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.common

import android.app.Application
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewConfiguration

import atd.decoding.TableCipherCursor

import com.adyen.threeds2.internal.api.Request
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.VibrateOn
import com.adyen.threeds2.internal.deviceinfo.parameter.wifi.Is6GhzBandSupported

/**
 * Returns the device's screen resolution.
 *
 * @property application The application context for getting information about the device.
 */
internal class ScreenResolution(private val application: Application) : DeviceParameter() {
    companion object {
        private const val TABLE_KEY = -386062127
        /**
         * Both flags are constant true, so decode always takes the byte-input path; the char and
         * IntArray branches run only if USE_BYTE_INPUT is false.
         */
        private const val USE_CHAR_INPUT = true
        private const val USE_BYTE_INPUT = true
        private val TABLE = charArrayOf()

        /**
         * View.resolveSize(0, 0) yields 0 for an unspecified measure spec, so the offset here is
         * 127.
         */
        @JvmField
        val IDENTIFIER: String = decode(null, 127 - View.resolveSize(0, 0), null, "").intern()

        /**
         * Decodes a string by looking its codes up, in reverse order, in an unmasked char table.
         */
        private fun decode(codes: IntArray?, offset: Int, chars: String?, bytes: String?): String {
            // A null bytes argument leaves byteInput null; the byte path then fails at the !!
            // below.
            val byteInput = bytes?.toByteArray(charset(""))
            val charInput = chars?.toCharArray()
            val cursor = TableCipherCursor()
            // The unmasked table is rebuilt on every call rather than cached.
            val table = CharArray(TABLE.size)
            for (i in table.indices) {
                table[i] = Is6GhzBandSupported.Companion.unmaskTableChar(TABLE[i])
            }
            // keyOffset is subtracted from every char looked up in the table, whichever path runs.
            val keyOffset = Request.tableKeyOffset(TABLE_KEY)
            if (!USE_BYTE_INPUT) {
                if (USE_CHAR_INPUT) {
                    cursor.length = charInput!!.size
                    val decoded = CharArray(cursor.length)
                    cursor.position = 0
                    while (cursor.position < cursor.length) {
                        val index = cursor.position
                        // Output index i reads input position length - 1 - i, so the result is
                        // reversed: for three chars, decoded[0] comes from charInput[2].
                        decoded[index] = (table[charInput[cursor.length - 1 - index].code - offset].code - keyOffset).toChar()
                        VibrateOn.Companion.advanceTableCursor(cursor, cursor)
                    }
                    return String(decoded)
                }
                cursor.length = codes!!.size
                val decoded = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    val index = cursor.position
                    // Same reversed lookup over raw int codes, with the cursor advanced directly
                    // instead of through advanceTableCursor.
                    decoded[index] = (table[codes[cursor.length - 1 - index] - offset].code - keyOffset).toChar()
                    cursor.position = index + 1
                }
                return String(decoded)
            }
            cursor.length = byteInput!!.size
            val decoded = CharArray(cursor.length)
            cursor.position = 0
            while (cursor.position < cursor.length) {
                val index = cursor.position
                // Bytes are signed, so the offset is added rather than subtracted to shift them
                // into the table's index range: byte -5 with offset 127 reads table[122].
                decoded[index] = (table[byteInput[cursor.length - 1 - index] + offset].code - keyOffset).toChar()
                VibrateOn.Companion.advanceTableCursor(cursor, cursor)
            }
            return String(decoded)
        }
    }

    /**
     * Returns the result of the parameter with the screen resolution of the device.
     *
     * @return [DeviceParameterResult.Success.StringValue] encapsulating the screen resolution.
     *         [DeviceParameterResult.Failure] if a screen dimension is out of range.
     */
    public override fun getDeviceParameterResult(): DeviceParameterResult {
        val usedDisplayMetricsForDeviceInformation: DisplayMetrics = application.resources.displayMetrics
        val heightPixels = usedDisplayMetricsForDeviceInformation.heightPixels
        // Each dimension must lie in 0 until 1000000; a value outside that range on either axis
        // skips formatting and falls through to the failure result.
        if (heightPixels >= 0 && heightPixels < 1000000) {
            val widthPixels = usedDisplayMetricsForDeviceInformation.widthPixels
            if (widthPixels >= 0 && widthPixels < 1000000) {
                // For any minimum fling velocity below 65536, the shift gives 0 and the offset is
                // 127, the same offset IDENTIFIER uses.
                val format = decode(null, (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 127, null, "").intern()
                // Width is passed before height, and String.format applies the default locale to
                // the pattern.
                return DeviceParameterResult.Success.StringValue(
                    java.lang.String.format(
                        format,
                        usedDisplayMetricsForDeviceInformation.widthPixels,
                        usedDisplayMetricsForDeviceInformation.heightPixels
                    )
                )
            }
        }

        // An out-of-range dimension is reported with the NULL_OR_BLANK reason.
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }
}
