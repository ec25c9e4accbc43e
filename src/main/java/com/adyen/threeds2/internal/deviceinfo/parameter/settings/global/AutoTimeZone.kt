/*
 * Reads one value from an injected Settings source and reports it as a boolean device parameter.
 * The lookup key and the static IDENTIFIER are built by decode. It shifts each source character by
 * an offset and passes it through unshiftChar with shiftKey, then left-rotates the result and
 * optionally reverses it. initKeys must set shiftKey before IDENTIFIER is built. Static counters
 * shared across instances are rewritten on each call.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.global

import android.app.Application
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import atd.cipher.ShiftState
import com.adyen.threeds2.exception.InvalidInputException
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure.Reason.NULL_OR_BLANK
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Success.BooleanValue
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.GlobalSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.deviceinfo.parameter.toBooleanOrNull
import com.adyen.threeds2.internal.event.RuntimeErrorEventImpl

/**
 * Contains device parameter instance for Auto Time Zone.
 *
 * @constructor
 *
 * @param application The application used to create the default settings.
 * @param settings [GlobalSettings] that wraps [Settings.Global].
 */
internal class AutoTimeZone internal constructor(
    application: Application,
    private val settings: Settings = GlobalSettings(application)
) : DeviceParameter() {

    /**
     * Derives decode's arguments from platform values: a positive global action key timeout gives
     * offset 268, a pid below 2^22 gives rotation 2, and a scroll delay below 65536 gives length
     * 14.
     */
    override fun getDeviceParameterResult(): DeviceParameterResult {
        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val offset = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 267
        val rotation = (Process.myPid() shr 22) + 2
        val length = 14 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
        val value = settings.get(decode(offset, rotation, "", true, length).intern())
        // A value that is present but that toBooleanOrNull cannot parse still falls through to the
        // failure result.
        if (value != null) {
            val counter = resultCounter + 93
            resultFlag = counter % 128
            value.toBooleanOrNull()?.let {
                return BooleanValue(it)
            }
        }
        val failure = Failure(NULL_OR_BLANK)
        val counter = resultFlag + 51
        resultCounter = counter % 128
        return failure
    }

    internal companion object {

        // Counters that only steer opaque branches.
        private var decodeCounter = 0
        private var decodeFlag = 1
        private var shiftKey = 0
        private var resultFlag = 0
        private var resultCounter = 1

        @JvmField
        val IDENTIFIER: String

        init {
            // Must run before the decode call below, which passes shiftKey to unshiftChar.
            initKeys()
            val offset = 216 - TextUtils.lastIndexOf("", '0')
            val maxVolume = AudioTrack.getMaxVolume()
            // Takes the sign of the maximum AudioTrack volume and adds 1, so a maximum of 1.0f
            // gives rotation 2.
            val rotation = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // A positive elapsed realtime gives length 4.
            val length = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 3
            IDENTIFIER = decode(offset, rotation, "", true, length).intern()
            val counter = resultFlag + 1
            resultCounter = counter % 128
        }

        private fun initKeys() {
            shiftKey = 1599387580
        }

        /**
         * Decodes an obfuscated string constant.
         */
        private fun decode(offset: Int, rotation: Int, source: String, reverse: Boolean, length: Int): String {
            val counter = decodeCounter + 45
            decodeFlag = counter % 128
            if (counter % 2 == 0) {
                val unused = 5 / 0
            }
            val chars = source.toCharArray()
            val state = ShiftState()
            // decoded always holds exactly length characters, and length also bounds how far chars
            // is read.
            var decoded = CharArray(length)
            state.index = 0
            while (true) {
                val index = state.index
                if (index >= length) {
                    break
                }
                val step = decodeCounter + 61
                decodeFlag = step % 128
                // Each character is raised by offset, wrapping within the char range, and then
                // mapped by unshiftChar. advance is the only call here that can move state.index
                // and end the loop.
                state.current = chars[index]
                decoded[index] = (state.current.code + offset).toChar()
                decoded[index] = InvalidInputException.unshiftChar(decoded[index], shiftKey)
                RuntimeErrorEventImpl.advance(state, state)
            }
            // Left-rotates by rotation, which must not exceed length for the arraycopy bounds.
            // With length 4 and rotation 1, "abcd" becomes "bcda".
            if (rotation > 0) {
                state.shift = rotation
                // The rotation reads from this copy because both arraycopy calls write into
                // decoded and would otherwise overwrite characters the other call still needs.
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift)
                val step = decodeCounter + 53
                decodeFlag = step % 128
            }
            // Reverses the rotated text, so "bcda" becomes "adcb". decodeCounter is rewritten
            // here, which changes the parity tested on the next call.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= length) {
                        break
                    }
                    reversed[index] = decoded[length - index - 1]
                    RuntimeErrorEventImpl.advance(state, state)
                }
                val step = decodeFlag + 5
                decodeCounter = step % 128
                decoded = reversed
            }
            return String(decoded)
        }
    }
}
