/*
 * Reports whether the ramping ringer is on as a BooleanValue, or gives a failure reason when the
 * value cannot be read. Releases below Q get UNSUPPORTED_OR_DEPRECATED. API 33 and up query the
 * system service named by a decoded string and read isRampingRingerEnabled from it, and the
 * releases between read a global setting through Settings and parse it with toBooleanOrNull. The
 * service name, the setting key and IDENTIFIER come from decodeString, which maps each input
 * element through a key-char table and subtracts an offset derived from key. initKey must fill
 * that table and the mode flags before the companion's first decode.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.global

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.os.Build
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.decoder.CharDecodeState
import com.adyen.threeds2.internal.api.Request
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.GlobalSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.VibrateOn
import com.adyen.threeds2.internal.deviceinfo.parameter.toBooleanOrNull
import com.adyen.threeds2.internal.deviceinfo.parameter.wifi.Is6GhzBandSupported

/**
 * The application is kept both for Settings and, on newer releases, as the Context that supplies
 * the system service.
 */
internal class ApplyRampingRinger(
    private val application: Application,
    private val settings: Settings = GlobalSettings(application)
) : DeviceParameter() {

    override fun getDeviceParameterResult(): DeviceParameterResult {
        val sdkInt = Build.VERSION.SDK_INT
        // Below Q the method returns before any string is decoded.
        if (sdkInt < Build.VERSION_CODES.Q) {
            return DeviceParameterResult.Failure(reason = DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
        }
        if (sdkInt > 32) {
            // Newer releases expose the value through AudioManager instead of global settings
            val context: Context = application
            val result = arrayOfNulls<Any>(1)
            // getPackedPositionGroup(0L) is 0, so the base index here is 127, the same base used
            // for IDENTIFIER.
            decodeString(null, 127 - ExpandableListView.getPackedPositionGroup(0L), null, "", result)
            val systemService = context.getSystemService((result[0] as String).intern())
            var manager: AudioManager? = null
            // Anything that is not an AudioManager, null included, leaves manager null and ends in
            // NULL_OR_BLANK.
            if (systemService is AudioManager) {
                manager = systemService
            } else {
                val step = stateSeed + 83
                stateCounter = step % 128
            }
            if (manager != null) {
                return DeviceParameterResult.Success.BooleanValue(manager.isRampingRingerEnabled)
            }
            return DeviceParameterResult.Failure(reason = DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        }
        val result = arrayOfNulls<Any>(1)
        // For a key repeat delay under 65536 ms the shift adds 0, which gives the same base index
        // of 127.
        decodeString(null, 127 - (ViewConfiguration.getKeyRepeatDelay() shr 16), null, "", result)
        // An absent setting skips parsing and falls through to the NULL_OR_BLANK failure.
        val value = settings.get((result[0] as String).intern())
        if (value != null) {
            val step = stateCounter + 47
            stateSeed = step % 128
            val enabled = value.toBooleanOrNull()
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            } else if (enabled != null) {
                return DeviceParameterResult.Success.BooleanValue(enabled)
            }
        }
        return DeviceParameterResult.Failure(reason = DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        private var decodeCounter = 0
        private var decodeSeed = 1
        /**
         * Stays encoded; each decodeString call decodes it into a fresh copy with decodeKeyChar.
         */
        private var keyChars: CharArray? = null
        /**
         * These flags select the input source: useByteKey is checked first, then useCharKey, and
         * the int array is used only when both are false.
         */
        private var useCharKey = false
        private var useByteKey = false
        private var key = 0
        private var stateSeed = 1
        private var stateCounter = 0

        @JvmField
        val IDENTIFIER: String

        /**
         * initKey must run before decodeString so that the table, flags and key are set;
         * Color.red(0) is 0, so IDENTIFIER is decoded with base 127.
         */
        init {
            initKey()
            val result = arrayOfNulls<Any>(1)
            decodeString(null, Color.red(0) + 127, null, "", result)
            IDENTIFIER = (result[0] as String).intern()
            val step = stateSeed + 63
            stateCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Decodes a string by looking up each input element, read back to front, in the decoded key table
        private fun decodeString(data: IntArray?, baseIndex: Int, charData: String?, byteData: String?, result: Array<Any?>) {
            val bytes = byteData?.toByteArray(charset(""))
            val chars = charData?.toCharArray()
            val position = CharDecodeState()
            var decodedKeys: CharArray? = keyChars
            if (decodedKeys != null) {
                val step = decodeCounter + 111
                decodeSeed = step % 128
                val length = decodedKeys.size
                val copy = CharArray(length)
                for (index in 0 until length) {
                    copy[index] = Is6GhzBandSupported.decodeKeyChar(decodedKeys[index])
                }
                decodedKeys = copy
            }
            // The offset is derived once from key and subtracted from every table char, and the
            // Char conversion wraps modulo 65536.
            val offset = Request.decodeOffset(key)
            if (useByteKey) {
                position.length = bytes!!.size
                val decoded = CharArray(position.length)
                position.index = 0
                while (true) {
                    val index = position.index
                    var last = position.length
                    if (index >= last) {
                        break
                    }
                    // Input is read back to front: for length 3, output 0 uses bytes[2], output 1
                    // uses bytes[1] and output 2 uses bytes[0]. In this path the table index is
                    // the byte plus baseIndex, e.g. byte 5 with base 127 reads entry 132.
                    last--
                    decoded[index] = (decodedKeys!![bytes[last - index] + baseIndex].code - offset).toChar()
                    // The loop ends only once stepIndex moves position.index to position.length or
                    // beyond.
                    VibrateOn.stepIndex(position, position)
                }
                result[0] = String(decoded)
                return
            }
            if (useCharKey) {
                position.length = chars!!.size
                val decoded = CharArray(position.length)
                position.index = 0
                while (true) {
                    val index = position.index
                    var last = position.length
                    if (index >= last) {
                        break
                    }
                    val step = decodeSeed + 39
                    decodeCounter = step % 128
                    if (step % 2 != 0) {
                        decoded[index] = (decodedKeys!![chars[last * 1 shl index].code % baseIndex].code shr offset).toChar()
                    } else {
                        // In this branch the table index is the char code minus baseIndex, and the
                        // chars are again read from the end.
                        last--
                        decoded[index] = (decodedKeys!![chars[last - index].code - baseIndex].code - offset).toChar()
                    }
                    VibrateOn.stepIndex(position, position)
                    val endStep = decodeSeed + 47
                    decodeCounter = endStep % 128
                }
                result[0] = String(decoded)
                return
            }
            // In the int path the table index is the element minus baseIndex, e.g. 130 with base
            // 127 reads entry 3, and the index advances here by one per char instead of through
            // stepIndex.
            position.length = data!!.size
            val decoded = CharArray(position.length)
            position.index = 0
            val step = decodeCounter + 5
            decodeSeed = step % 128
            while (true) {
                var index = position.index
                var last = position.length
                if (index >= last) {
                    break
                }
                last--
                decoded[index] = (decodedKeys!![data[last - index] - baseIndex].code - offset).toChar()
                index++
                position.index = index
            }
            result[0] = String(decoded)
        }

        /**
         * With useByteKey true, the byte path runs first and returns, so useCharKey has no effect
         * while both are set.
         */
        private fun initKey() {
            key = -386062237
            useCharKey = true
            useByteKey = true
            keyChars = charArrayOf()
        }
    }
}
