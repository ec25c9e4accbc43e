/*
 * Reports the Passpoint FQDN of the current Wi-Fi connection as a device parameter.
 * getDeviceParameterResult checks the platform level first, then the Wi-Fi state permission
 * through the inherited helper, and only then asks the injected PasspointProvider for a value. A
 * non-null value is wrapped as a string success, and null becomes a failure. When the companion
 * object initializes, it first builds IDENTIFIER with decode from an embedded character table and
 * then loads a native library that backs the declared external function.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.wifi

import android.app.Application
import android.os.Build
import android.view.View

import atd.decode.CharCursor

import com.adyen.threeds2.internal.api.Request
import com.adyen.threeds2.internal.deviceinfo.parameter.DefaultPermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.VibrateOn

/**
 * Returns the FQDN of Hotspot 2.0 AP used for Passpoint Match, or a failure if device is not connected to a Wi-Fi network
 * that is using Passpoint. Requires permission to access wi-fi state.
 *
 * @param application Application
 */
internal class PasspointFqdn(
        application: Application,
        localPermissionChecker: PermissionChecker = DefaultPermissionChecker(application),
        private val passpointProvider: PasspointProvider = PasspointFqdnProvider(application)
) : WifiDeviceParameter(
        application,
        localPermissionChecker
) {

    /**
     * The checks run in a fixed order. A device below Q reports UNSUPPORTED_OR_DEPRECATED even
     * when the permission is missing, because the permission check is never reached there.
     */
    override fun getDeviceParameterResult(): DeviceParameterResult {
        return when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                Failure(Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
            }
            !isWifiStatePermissionGranted() -> {
                Failure(Failure.Reason.MISSING_PERMISSION)
            }
            else -> {
                // This branch runs only on Q or later with the permission granted. Only a null
                // from the provider maps to NULL_OR_BLANK, and any non-null string is returned as
                // a success.
                passpointProvider.get()
                        ?.let { DeviceParameterResult.Success.StringValue(it) }
                        ?: Failure(Failure.Reason.NULL_OR_BLANK)
            }
        }
    }

    companion object {
        /**
         * This value is passed through Request.deriveKey, and decode subtracts the result from
         * every table character it looks up.
         */
        private const val DECODE_KEY = -386062227

        private val charMode = true

        private val byteMode = true

        /**
         * Every entry is passed through Is6GhzBandSupported.unmaskChar into a fresh array before
         * decode indexes it, so this array itself is never modified.
         */
        private val charTable: CharArray? = charArrayOf('\u282a', '\u285a', '\u2859', '\u2854')

        /**
         * The offset is 127, because combining two zero measured states gives zero. The input goes
         * in as byteData and the other sources are null. intern returns the pooled canonical
         * instance of the result.
         */
        @JvmField
        val IDENTIFIER = decode(
                null,
                View.combineMeasuredStates(0, 0) + 127,
                null,
                "\u0084\u0083\u0082\u0081"
        ).intern()

        /**
         * Companion initializers run in declaration order, so IDENTIFIER is already built before
         * this library loads. The library must load before the external function is called.
         */
        init {
            System.loadLibrary("aa867d")
        }

        @JvmStatic
        external fun f(
                p0: Any?,
                p1: Any?,
                p2: Int,
                p3: Int,
                p4: Any?,
                p5: Any?,
                p6: Int,
                p7: Int,
                p8: Any?,
                p9: Int,
                p10: Any?
        ): Int

        // Rebuilds a string from reversed indices into the unmasked character table.
        private fun decode(intData: IntArray?, offset: Int, charData: String?, byteData: String?): String {
            val bytes = byteData?.toByteArray(Charsets.ISO_8859_1)
            val chars = charData?.toCharArray()
            val cursor = CharCursor()
            var table = charTable
            if (table != null) {
                val unmasked = CharArray(table.size)
                for (index in table.indices) {
                    unmasked[index] = Is6GhzBandSupported.unmaskChar(table[index])
                }
                table = unmasked
            }
            // The key is derived once per call and subtracted from each looked-up table char. The
            // result is cast to Char, which keeps the low 16 bits.
            val key = Request.deriveKey(DECODE_KEY)
            // byteMode is set, so decode takes this branch and returns from it.
            if (byteMode) {
                // bytes!! throws NullPointerException if byteData was null.
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // The input is read back to front: output slot i takes input slot length-1-i.
                    // With four input bytes, result[0] comes from bytes[3] and result[3] from
                    // bytes[0].
                    result[cursor.index] =
                            (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
                    // The loop ends only if this call moves cursor.index forward.
                    VibrateOn.advance(cursor, cursor)
                }
                return String(result)
            }
            if (charMode) {
                cursor.length = chars!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    result[cursor.index] =
                            (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - key).toChar()
                    VibrateOn.advance(cursor, cursor)
                }
                return String(result)
            }
            cursor.length = intData!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                result[cursor.index] =
                        (table!![intData[cursor.length - 1 - cursor.index] - offset].code - key).toChar()
                // This branch advances the index directly instead of through VibrateOn.advance.
                cursor.index++
            }
            return String(result)
        }
    }
}
