/*
 * Reads one boolean flag from the secure settings and reports it as a device parameter. At class
 * load the companion sets the key material, then derives IDENTIFIER through decode. decode mixes a
 * span of key characters with keySeed and a content character, then interns the string.
 * getDeviceParameterResult decodes the settings key again on each call and looks it up through the
 * injected Settings. A parsable boolean becomes a success value and anything else becomes a
 * NULL_OR_BLANK failure. The counters in the companion are shared by every instance and by the
 * init block, so each call moves them.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.View
import atd.decoding.CharCursor
import com.adyen.threeds2.internal.api.challenge.input.CancelledChallengeInput
import com.adyen.threeds2.internal.api.challenge.input.NoEntryChallengeInput
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.SecureSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.deviceinfo.parameter.toBooleanOrNull

/**
 * Reports whether accessibility display inversion is enabled in the secure settings.
 */
internal class AccessibilityDisplayInversionEnabled(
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
        private lateinit var keyChars: CharArray
        private var keySeed: Long = 0

        // Decodes `count` characters of the key material starting at `reads`.
        private fun decode(content: Char, count: Int, reads: Int): String {
            // decode works in two passes: the first fills mixed with one long per character, the
            // second narrows each long to a Char, so the cursor index is reset to zero between
            // them.
            val state = CharCursor()
            val mixed = LongArray(count)
            state.index = 0
            while (state.index < count) {
                val index = state.index
                val step = stepSeed + 67
                stepIndex = step % 128
                // Each value is computed from the key character at reads + index, its position,
                // keySeed and content; reads is an offset into keyChars.
                mixed[index] = GetInstallerPackageName.mixKeyChar(
                    NoEntryChallengeInput.keyCode(keyChars[reads + index]),
                    state.index,
                    keySeed,
                    content
                )
                CancelledChallengeInput.advanceCharCursor(state, state)
            }
            val res = CharArray(count)
            state.index = 0
            while (state.index < count) {
                val index = state.index
                // toInt().toChar() keeps only the low 16 bits of each mixed long.
                res[index] = mixed[index].toInt().toChar()
                CancelledChallengeInput.advanceCharCursor(state, state)
            }
            val decoded = String(res)
            // stepSeed is never written in this file and stays 1, so step is 26, the parity test
            // passes and the string is returned.
            val step = stepSeed + 25
            stepIndex = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            // intern returns the pooled instance, so repeated decodes of the same text share one
            // String.
            return decoded.intern()
        }

        /**
         * decode reads both keySeed and keyChars, so this must run first; the lateinit keyChars
         * would throw if it were read before being set.
         */
        private fun initKeys() {
            keySeed = -5933752804904519104L
            keyChars = charArrayOf()
        }

        init {
            initKeys()
            IDENTIFIER = decode(((Process.getThreadPriority(0) + 20) shr 6).toChar(), 4 - TextUtils.getTrimmedLength(""), 38 - TextUtils.indexOf("", '0'))
            // cursor still holds its initial 1 here, so step is 110, which is even, and class
            // initialisation completes.
            val step = cursor + 109
            nextIndex = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }
    }

    /**
     * The key is recomputed on each call rather than cached; the counters are updated on both the
     * success and failure paths.
     */
    override fun getDeviceParameterResult(): DeviceParameterResult {
        cursor = (nextIndex + 25) % 128
        // resolveOpacity(0, 0) and combineMeasuredStates(0, 0) both return 0, and Color.green(0)
        // is 0, so the content char has code 17229, count is 39 and reading starts at the
        // beginning of keyChars.
        val key = decode((17229 - Drawable.resolveOpacity(0, 0)).toChar(), View.combineMeasuredStates(0, 0) + 39, Color.green(0))
        // An absent value, or one toBooleanOrNull cannot parse, skips the let block and falls
        // through to the failure result.
        settings[key]?.toBooleanOrNull()?.let {
            nextIndex = (cursor + 87) % 128
            val value = DeviceParameterResult.Success.BooleanValue(it)
            nextIndex = (cursor + 51) % 128
            return value
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK).also {
            cursor = (nextIndex + 95) % 128
        }
    }
}
