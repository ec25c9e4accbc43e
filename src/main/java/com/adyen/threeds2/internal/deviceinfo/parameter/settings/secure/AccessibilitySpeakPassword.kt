/*
 * Looks up one secure setting whose name comes from decode and reports it as a boolean device
 * parameter. decode seeds a char buffer from keySeed, the input chars and count. It rewrites every
 * character after the first four using one of those four, its offset and keySeed. It then returns
 * the chars after that prefix as an interned string. The init block sets keySeed before the first
 * decode, and getDeviceParameterResult repeats the decode on each call. The counters in the
 * companion are shared by all instances.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure

import android.app.Application
import android.graphics.Color
import android.os.SystemClock
import atd.decoding.BlockCursor
import com.adyen.threeds2.ChallengeResult
import com.adyen.threeds2.advanceBlockCursor
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.SecureSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.deviceinfo.parameter.toBooleanOrNull

/**
 * Reports whether spoken passwords are enabled for accessibility in the secure settings.
 */
internal class AccessibilitySpeakPassword(
    application: Application,
    private val settings: Settings = SecureSettings(application)
) : DeviceParameter() {
    companion object {
        @JvmField
        val IDENTIFIER: String
        private var keySeed: Long = 0

        // Rolling counters advanced on each step; some parities lead to a throw.
        private var stepIndex: Int = 0
        private var stepSeed: Int = 1
        private var nextIndex: Int = 0
        private var cursor: Int = 1

        private fun decode(content: String?, count: Int): String {
            val string = (if (content != null) {
                val step = stepSeed + 79
                stepIndex = step % 128
                content.toCharArray()
            } else content) as CharArray
            val blockCursor = BlockCursor()
            // The seed is keySeed XORed with a constant, so initKey must have run before any
            // decode.
            val cipherCopy = BlockCursor.seedBuffer(keySeed xor 0x1e22cd2f140bc253L, string, count)
            // The first four characters of the buffer only feed the mixing of the rest.
            blockCursor.position = 4
            while (blockCursor.position < cipherCopy.size) {
                val position = blockCursor.position
                val step = stepSeed + 121
                stepIndex = step % 128
                val offset = position - 4
                blockCursor.offset = offset
                // position % 4 cycles through the prefix characters; for example position 9 is
                // combined with cipherCopy[1] and mixed at offset 5.
                cipherCopy[position] = ChallengeResult.Cancelled.mixBlockChar(cipherCopy[position].code xor cipherCopy[position % 4].code, offset, keySeed)
                advanceBlockCursor(blockCursor, blockCursor)
            }
            // The result length is cipherCopy.size - 4, so a buffer shorter than four chars would
            // give a negative count and throw.
            val decoded = String(cipherCopy, 4, cipherCopy.size - 4)
            // stepSeed is never written in this file and stays 1, so step is 100, which is even,
            // and the string is returned.
            val step = stepSeed + 99
            stepIndex = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return decoded.intern()
        }

        private fun initKey() {
            keySeed = -6841747817343854399L
        }

        init {
            initKey()
            IDENTIFIER = decode("", Color.green(0))
            // nextIndex is still 0 here, so step is 79, which is odd; cursor starts at 79.
            val step = nextIndex + 79
            cursor = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    override fun getDeviceParameterResult(): DeviceParameterResult {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // A positive elapsedRealtime makes compareTo return 1, so count is 0, matching the 0 that
        // Color.green(0) gives IDENTIFIER.
        val key = decode("", elapsedRealtime.compareTo(0L) - 1)
        settings[key]?.toBooleanOrNull()?.let {
            // cursor starts odd at 79, so nextIndex is even and step is odd; cursor takes step's
            // odd value, so every success returns the value.
            nextIndex = (cursor + 105) % 128
            val value = DeviceParameterResult.Success.BooleanValue(it)
            val step = nextIndex + 99
            cursor = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }
}
