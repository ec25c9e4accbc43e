/*
 * Reports one secure setting, named by a decoded key, as a boolean device parameter. decode walks
 * the input characters with a KeyedCharCursor that carries the given key. It mixes each character
 * and combines the result with keySeed, then narrows and interns the string. The init block sets
 * keySeed before decoding IDENTIFIER once. getDeviceParameterResult decodes the settings key on
 * each call before querying the injected Settings. The step counters live in the companion, so
 * they are shared across instances and advanced on every decode.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure

import android.app.Application
import android.os.SystemClock
import android.view.ViewConfiguration
import atd.decoding.KeyedCharCursor
import com.adyen.threeds2.internal.api.challenge.model.ChallengeMessageRequest
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.SecureSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.deviceinfo.parameter.telephony.SimCarrierIdName
import com.adyen.threeds2.internal.deviceinfo.parameter.toBooleanOrNull

/**
 * Reports whether accessibility is enabled in the secure settings.
 */
internal class AccessibilityEnabled(
    application: Application,
    private val settings: Settings = SecureSettings(application)
) : DeviceParameter() {
    companion object {
        @JvmField
        val IDENTIFIER: String

        // Rolling counters advanced on each step; some parities lead to a throw.
        private var stepIndex: Int = 0
        private var stepSeed: Int = 1
        private var cursor: Int = 1
        private var nextIndex: Int = 0
        private var keySeed: Long = 0

        private fun decode(content: String?, key: Int): String {
            // A null content is passed through to the cast as null and throws there, so callers
            // must supply a string.
            val array = (if (content != null) {
                // On the first decode stepIndex is 0, so step is 31, which is odd, and no
                // exception is thrown.
                val step = stepIndex + 31
                stepSeed = step % 128
                if (step % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                content.toCharArray()
            } else content) as CharArray
            val state = KeyedCharCursor()
            state.key = key
            val length = array.size
            val result = LongArray(length)
            state.index = 0
            while (state.index < array.size) {
                val index = state.index
                val step = stepSeed + 33
                stepIndex = step % 128
                // The parity of step chooses how the mixed char is combined with keySeed: XOR with
                // a fixed constant when even, remainder by keySeed modulo a constant when odd.
                if (step % 2 == 0) {
                    val mixed = SimCarrierIdName.mixInputChar(array[index], state, state)
                    result[index] = keySeed xor 0x754218d93382158bL xor mixed
                } else {
                    result[index] = SimCarrierIdName.mixInputChar(array[index], state, state) % (keySeed % 8449343172051604875L)
                }
                // The loop relies on advanceKeyedCursor to move state.index forward; the cursor is
                // passed as both arguments.
                ChallengeMessageRequest.advanceKeyedCursor(state, state)
                val nextStep = stepIndex + 123
                stepSeed = nextStep % 128
            }
            val array2 = CharArray(length)
            state.index = 0
            // The second pass narrows each long to a Char, keeping its low 16 bits, after the
            // index is reset to zero.
            while (state.index < array.size) {
                val index = state.index
                array2[index] = result[index].toInt().toChar()
                ChallengeMessageRequest.advanceKeyedCursor(state, state)
            }
            return String(array2).intern()
        }

        private fun initKey() {
            keySeed = -1481603571383680713L
        }

        init {
            initKey()
            val uptimeMillis = SystemClock.uptimeMillis()
            // compareTo gives 1 for any positive uptime, making the key 40351.
            IDENTIFIER = decode("", uptimeMillis.compareTo(0L) + 40350)
            // cursor still holds its initial 1, so step is 4, which is even, and initialisation
            // completes.
            val step = cursor + 3
            nextIndex = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    override fun getDeviceParameterResult(): DeviceParameterResult {
        cursor = (nextIndex + 1) % 128
        // Any touch slop under 256 shifts down to 0, so the key is 18859.
        val key = decode("", (ViewConfiguration.getTouchSlop() shr 8) + 18859)
        settings[key]?.toBooleanOrNull()?.let {
            val value = DeviceParameterResult.Success.BooleanValue(it)
            // nextIndex is written only by the init block, where it becomes 4, so step is 31,
            // which is odd, and the value is returned.
            val step = nextIndex + 27
            cursor = step % 128
            if (step % 2 != 0) {
                return value
            }
            throw NullPointerException()
        }
        // NULL_OR_BLANK covers both an absent setting and a value that is not a boolean.
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }
}
