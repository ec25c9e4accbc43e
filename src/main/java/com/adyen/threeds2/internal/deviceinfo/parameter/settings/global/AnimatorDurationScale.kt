/*
 * Reads one global setting, parses it as a Float and reports it as a FloatValue success, or as a
 * NULL_OR_BLANK failure when the setting is absent or not numeric. The setting key and the public
 * IDENTIFIER are not written as literals: both come from decodeString, which turns packed int
 * pairs into characters with a 16-round Feistel network keyed by keyWords. The companion's init
 * block has to set up keyWords before its first decodeString call. The counters in the companion
 * are shared mutable state that every call steps modulo 128.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.global

import android.app.Application
import android.view.ViewConfiguration
import atd.decoder.BlockCipherState
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.common.OsName
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.GlobalSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.util.DestroyableString

/**
 * Settings defaults to GlobalSettings built from the application, so a caller or test can pass any
 * other Settings to control what getDeviceParameterResult reads.
 */
internal class AnimatorDurationScale(
    application: Application,
    private val settings: Settings = GlobalSettings(application)
) : DeviceParameter() {

    override fun getDeviceParameterResult(): DeviceParameterResult {
        val entryStep = stateCounter + 95
        stateSeed = entryStep % 128
        val result = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), (ViewConfiguration.getLongPressTimeout() shr 16) + 23, result)
        // The decoded key is interned before the lookup, and a null from settings.get skips
        // parsing and ends in the NULL_OR_BLANK failure.
        val value = settings.get((result[0] as String).intern())
        if (value != null) {
            val parseStep = stateCounter + 123
            stateSeed = parseStep % 128
            if (parseStep % 2 != 0) {
                value.toFloatOrNull()
                throw NullPointerException()
            }
            // toFloatOrNull gives 1.5f for "1.5" but null for "fast", and a null falls through to
            // the same failure used for an absent setting.
            val number = value.toFloatOrNull()
            if (number != null) {
                val floatValue = DeviceParameterResult.Success.FloatValue(number)
                val successStep = stateSeed + 17
                stateCounter = successStep % 128
                return floatValue
            }
        }
        // Reached both when the setting is absent and when its text is not a number, so the reason
        // alone does not tell these cases apart.
        return DeviceParameterResult.Failure(
            reason = DeviceParameterResult.Failure.Reason.NULL_OR_BLANK
        )
    }

    companion object {
        /**
         * Shared by every call and kept in 0..127 by the % 128 updates; where a step tests % 2,
         * the parity of these values picks the branch.
         */
        private var decodeCounter = 0
        private var decodeSeed = 1
        private var keyWords: IntArray? = null
        private var stateSeed = 0
        private var stateCounter = 1

        @JvmField
        val IDENTIFIER: String

        /**
         * initKeyWords has to run first because decodeString reads keyWords; IDENTIFIER is then
         * decoded once at class load and interned.
         */
        init {
            initKeyWords()
            val result = arrayOfNulls<Any>(1)
            // Two ints make one block of four chars, and for a touch slop under 256 the shift adds
            // 0, so the length is 4 and the whole block is kept.
            decodeString(intArrayOf(-2062828836, -1016272474), 4 - (ViewConfiguration.getWindowTouchSlop() shr 8), result)
            IDENTIFIER = (result[0] as String).intern()
            val step = stateSeed + 119
            stateCounter = step % 128
        }

        // Decodes a string packed as pairs of ints, running each pair through a 16-round Feistel network
        private fun decodeString(data: IntArray, outLength: Int, result: Array<Any?>) {
            val state = BlockCipherState()
            val wordBuffer = CharArray(4)
            val buffer = CharArray(data.size * 2)

            // decodedKey is a fresh array, so keyWords itself stays encoded and every call decodes
            // it again.
            var key: IntArray? = keyWords
            if (key != null) {
                val length = key.size
                val decodedKey = IntArray(length)
                var index = 0
                while (index < length) {
                    val step = decodeSeed + 109
                    decodeCounter = step % 128
                    if (step % 2 != 0) {
                        decodedKey[index] = AlwaysFinishActivities.decodeKeyWord(key[index])
                        index = index shr 1
                        continue
                    }
                    decodedKey[index] = AlwaysFinishActivities.decodeKeyWord(key[index])
                    index++
                }
                key = decodedKey
            }
            // The !! fails if keyWords was never set, which is why initKeyWords must run first;
            // roundKeys[16] and roundKeys[17] are read later, so the key needs at least 18 words.
            val length = key!!.size
            val roundKeys = IntArray(length)
            // keyWords is decoded a second time into its own array; because both copies come from
            // the same words, the length taken from the first copy matches the second.
            var keyCopy: IntArray? = keyWords
            if (keyCopy != null) {
                val decodedCopy = IntArray(keyCopy.size)
                for (index in decodedCopy.indices) {
                    decodedCopy[index] = AlwaysFinishActivities.decodeKeyWord(keyCopy[index])
                }
                keyCopy = decodedCopy
            }
            // Copying into roundKeys keeps keyCopy apart from the array that reverseKey is later
            // given.
            System.arraycopy(keyCopy, 0, roundKeys, 0, length)

            state.index = 0
            while (true) {
                val blockIndex = state.index
                if (blockIndex >= data.size) {
                    break
                }
                val blockStep = decodeSeed + 85
                decodeCounter = blockStep % 128
                // Each block reads data[blockIndex] and data[blockIndex + 1] and splits them into
                // four 16-bit chars; toChar keeps only the low 16 bits, so shr 16 yields the high
                // half even for negative ints, e.g. -1 gives 0xFFFF.
                wordBuffer[0] = (data[blockIndex] shr 16).toChar()
                wordBuffer[1] = data[blockIndex].toChar()
                wordBuffer[2] = (data[blockIndex + 1] shr 16).toChar()
                wordBuffer[3] = data[blockIndex + 1].toChar()
                // The chars are joined back into two 32-bit halves, high char first, forming the
                // left and right words.
                state.left = (wordBuffer[0].code shl 16) + wordBuffer[1].code
                state.right = (wordBuffer[2].code shl 16) + wordBuffer[3].code
                BlockCipherState.reverseKey(roundKeys)
                var round = 0
                // Each of the 16 rounds XORs left with that round's key, feeds the result through
                // roundFunction and mixRound, then moves right into left and the mixed value into
                // right.
                while (round < 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = OsName.mixRound(state, BlockCipherState.roundFunction(state.left), state, state)
                    state.left = state.right
                    state.right = mixed
                    round++
                    val roundStep = decodeCounter + 25
                    decodeSeed = roundStep % 128
                }
                // Swapping back undoes the last round's exchange, and the halves are then XORed
                // with roundKeys[16] and roundKeys[17] as a final key step.
                val left = state.left
                val right = state.right
                state.left = right
                state.right = left
                val outRight = left xor roundKeys[16]
                state.right = outRight
                val outLeft = roundKeys[17] xor right
                state.left = outLeft
                // ushr splits each output half into its high and low 16 bits; the block at data
                // index i fills buffer positions 2i to 2i+3, since every int becomes two chars.
                wordBuffer[0] = (outLeft ushr 16).toChar()
                wordBuffer[1] = outLeft.toChar()
                wordBuffer[2] = (outRight ushr 16).toChar()
                wordBuffer[3] = outRight.toChar()
                BlockCipherState.reverseKey(roundKeys)
                val outIndex = state.index
                buffer[outIndex * 2] = wordBuffer[0]
                buffer[outIndex * 2 + 1] = wordBuffer[1]
                buffer[outIndex * 2 + 2] = wordBuffer[2]
                buffer[outIndex * 2 + 3] = wordBuffer[3]
                // The loop ends only once advanceIndex moves state.index to data.size or beyond.
                DestroyableString.advanceIndex(state, state)
                val endStep = decodeSeed + 51
                decodeCounter = endStep % 128
            }
            // Only the first outLength chars are kept; one block gives 4 chars, so an outLength of
            // 4 keeps all of them.
            result[0] = String(buffer, 0, outLength)
        }

        /**
         * Must run before the first decodeString call, which is why the init block calls it first.
         */
        private fun initKeyWords() {
            keyWords = intArrayOf()
        }
    }
}
