/*
 * Reads the secure setting for the speech engine's rate and reports it as a positive integer
 * device parameter, or as a failure. The setting name is never stored as plain text: the
 * companion's decode builds it from shift, rotation, source and length arguments, and IDENTIFIER
 * is built the same way once, at class load. The companion's counters are shared by every instance
 * and change on each call, and init must set decodeKey before the first decode runs.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure

import android.app.Application
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ExpandableListView

import atd.decoding.ShiftDecodeState

import com.adyen.threeds2.exception.InvalidInputException
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.toPositiveIntOrNull
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.SecureSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.event.RuntimeErrorEventImpl

/**
 * The speech synthesis engine speech rate.
 */
class TtsDefaultRate(
    application: Application,
    private val settings: Settings = SecureSettings(application)
) : DeviceParameter() {

    override fun getDeviceParameterResult(): DeviceParameterResult {
        // After init, flowHint is 124, so flow is 167 and flowCounter becomes 39; 167 is odd, so
        // the second settings.get call is the one made.
        val flow = flowHint + 43
        flowCounter = flow % 128
        val parameterValue = if (flow % 2 == 0) {
            settings.get(
                decode(
                    4729 - (android.os.Process.myTid() shr 60),
                    80 shl View.resolveSizeAndState(0, 1, 0),
                    "",
                    false,
                    109 shl KeyEvent.getDeadChar(1, 1)
                ).intern()
            )
        } else {
            settings.get(
                decode(
                    175 - (android.os.Process.myTid() shr 22),
                    View.resolveSizeAndState(0, 0, 0) + 12,
                    "",
                    true,
                    16 - KeyEvent.getDeadChar(0, 0)
                ).intern()
            )
        }
        // A null value and a value that does not parse as a positive integer both end in the same
        // NULL_OR_BLANK failure.
        if (parameterValue != null) {
            // With flowHint at 124, check is 229, which is odd, so the value is parsed once below
            // and returned as an IntValue if the parse succeeds.
            val check = flowHint + 105
            flowCounter = check % 128
            if (check % 2 == 0) {
                parameterValue.toPositiveIntOrNull()
                throw NullPointerException()
            }
            val number = parameterValue.toPositiveIntOrNull()
            if (number != null) {
                return DeviceParameterResult.Success.IntValue(number)
            }
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    /**
     * This state belongs to the class, not to an instance, so every TtsDefaultRate reads and
     * writes the same counters and key.
     */
    companion object {
        // Counters driving the obfuscated control flow.
        private var stateCounterA = 0
        private var stateCounterB = 1
        /**
         * This stays 0 until init calls notifyLocationSharedUpdate, and decode passes it to
         * decodeChar for every character.
         */
        private var decodeKey = 0
        private var flowCounter = 1
        private var flowHint = 0

        @JvmField
        val IDENTIFIER: String

        init {
            // This must run before decode, which reads decodeKey.
            notifyLocationSharedUpdate()
            // compareTo yields -1, 0 or 1, so shift falls between 123 and 125; in the same way,
            // rotation is 1 while the elapsed clock is positive, which gives a one-step rotation
            // in decode.
            val shift = ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 124
            val rotation = SystemClock.elapsedRealtimeNanos().compareTo(0L)
            val length = 3 - TextUtils.lastIndexOf("", '0', 0)
            IDENTIFIER = decode(shift, rotation, "", false, length).intern()
            // flowCounter is still 1 here, so flowHint becomes 124, and no later code reassigns
            // it.
            val flow = flowCounter + 123
            flowHint = flow % 128
        }

        /**
         * Decodes an encoded string: shifts and transforms each character,
         * then optionally rotates and reverses the result.
         */
        private fun decode(shift: Int, rotation: Int, encoded: String?, reverse: Boolean, length: Int): String {
            val entry = stateCounterA + 121
            stateCounterB = entry % 128
            // A null source leaves chars null, and the loop dereferences it, so null input works
            // only with length 0; any other source needs at least length characters.
            val chars: CharArray? = if (encoded != null) {
                stateCounterA = (stateCounterB + 15) % 128
                encoded.toCharArray()
            } else {
                null
            }
            val state = ShiftDecodeState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars!![state.index]
                result[state.index] = state.current + shift
                result[state.index] = InvalidInputException.decodeChar(result[state.index], decodeKey)
                // Nothing else in the loop changes state.index, so the loop ends only through
                // advancePosition.
                RuntimeErrorEventImpl.advancePosition(state, state)
                val step = stateCounterB + 31
                stateCounterA = step % 128
            }
            // This is a left rotation: for length 5 and rotation 2, abcde becomes cdeab. A
            // rotation above length makes arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // This copies result back to front, so cdeab becomes baedc.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                val step = stateCounterB + 37
                stateCounterA = step % 128
                while (state.index < length) {
                    val inner = stateCounterB + 7
                    stateCounterA = inner % 128
                    reversed[state.index] = result[length - state.index - 1]
                    RuntimeErrorEventImpl.advancePosition(state, state)
                }
                result = reversed
            }
            return String(result)
        }

        private fun notifyLocationSharedUpdate() {
            decodeKey = 1599387480
        }

    }
}
