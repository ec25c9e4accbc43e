/*
 * Reads the DTMF tone when-dialing setting and reports it as a boolean device parameter, or as a
 * failure. The companion's init loads four char keys and then decodes IDENTIFIER. decode treats
 * its input as two-char blocks and runs each block through 16 rounds of roundChar with those keys.
 * It keeps only the requested number of chars. getDeviceParameterResult decodes the settings key
 * with a length of 8 minus a packed child position, reads it, and converts it to a boolean.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.system

import android.app.Application
import android.view.Gravity
import android.widget.ExpandableListView
import atd.cipher.DecodeState
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionRequestedChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.SystemSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.EnabledInputMethods
import com.adyen.threeds2.internal.deviceinfo.parameter.toBooleanOrNull

/**
 * A device info parameter class used to collect the DTMF tone when dialing device parameter.
 *
 * @param settings provides access to the device settings.
 */
class DtmfToneWhenDialing(
    application: Application,
    private val settings: Settings = SystemSettings(application)
) : DeviceParameter() {

    /**
     * Static state for every instance: the four round keys for decode and counters rewritten
     * modulo 128.
     */
    companion object {
        private var stringCounter = 0
        private var stringRemainder = 1
        private var resultCounter = 0
        private var key1 = '\u0000'
        private var key2 = '\u0000'
        private var key3 = '\u0000'
        private var key0 = '\u0000'
        private var resultRemainder = 0

        @JvmField
        val IDENTIFIER: String

        init {
            resultRemainder = 1
            initCipherKeys()
            // The number of chars to keep is 4 plus the result of getAbsoluteGravity(0, 0).
            val length = Gravity.getAbsoluteGravity(0, 0) + 4
            val result = arrayOfNulls<Any>(1)
            decode("", length, result)
            IDENTIFIER = (result[0] as String).intern()
            val step = resultCounter + 29
            resultRemainder = step % 128
        }

        private fun initCipherKeys() {
            key0 = '\udb36'
            key1 = '\u157c'
            key3 = '\u168b'
            key2 = '\ufa36'
        }

        // Decodes an encoded string and stores its first `length` characters in result[0].
        private fun decode(encoded: String?, length: Int, result: Array<Any?>) {
            // stringCounter is never assigned in this class, so step is always 61, which is odd,
            // and decoding runs instead of the throw.
            val step = stringCounter + 61
            stringRemainder = step % 128
            if (step % 2 != 0) {
                // The input must be non-null and have an even length; with an odd length, reading
                // the second char of the last pair goes out of bounds.
                val chars = encoded!!.toCharArray()
                val decodeState = DecodeState()
                val output = CharArray(chars.size)
                decodeState.index = 0
                val pair = CharArray(2)
                while (decodeState.index < chars.size) {
                    var position = decodeState.index
                    val loopStep = stringCounter + 73
                    stringRemainder = loopStep % 128
                    pair[0] = chars[position]
                    position++
                    pair[1] = chars[position]
                    // Each two-character block goes through 16 rounds.
                    var sum = 58224
                    for (round in 0 until 16) {
                        // pair[1] is updated from pair[0] first, and then pair[0] from the new
                        // pair[1]. Swapping this order changes the output.
                        pair[1] = PermissionRequestedChecker.roundChar(
                            pair[1],
                            (pair[0].code + sum) xor
                                ((pair[0].code shl 4) + (key0.code.toLong() xor 0x7ccf099184049c05L).toInt().toChar().code),
                            pair[0].code ushr 5,
                            key1
                        )
                        pair[0] = PermissionRequestedChecker.roundChar(
                            pair[0],
                            (pair[1].code + sum) xor
                                ((pair[1].code shl 4) + (key2.code.toLong() xor 0x7ccf099184049c05L).toInt().toChar().code),
                            pair[1].code ushr 5,
                            key3
                        )
                        sum -= 40503
                    }
                    val index = decodeState.index
                    output[index] = pair[0]
                    output[index + 1] = pair[1]
                    // The loop relies on nextBlock moving decodeState.index forward past the pair
                    // just written.
                    EnabledInputMethods.nextBlock(decodeState, decodeState)
                }
                // length must not be more than the decoded size; chars after it are dropped.
                result[0] = String(output, 0, length)
                return
            }
            throw NullPointerException()
        }
    }

    /**
     * Collects the DTMF tone when dialing device parameter.
     *
     * @return Boolean value for the DTMF tone when dialing or a failure type if the value
     * could not be collected.
     */
    override fun getDeviceParameterResult(): DeviceParameterResult {
        val packedPositionChild = ExpandableListView.getPackedPositionChild(0L)
        val key = arrayOfNulls<Any>(1)
        // The number of chars to keep is 8 minus the packed child position of 0L.
        decode("", 8 - packedPositionChild, key)
        val value = settings.get((key[0] as String).intern())
        if (value != null) {
            val bool = value.toBooleanOrNull()
            if (bool != null) {
                val step = resultCounter + 49
                resultRemainder = step % 128
                val result = DeviceParameterResult.Success.BooleanValue(bool)
                val nextStep = resultRemainder + 43
                resultCounter = nextStep % 128
                // On the first successful call, resultCounter is 0, so resultRemainder becomes 49
                // and nextStep is 92, which is even, so the value is returned.
                if (nextStep % 2 == 0) {
                    return result
                }
                throw NullPointerException()
            }
        }
        // A missing setting and a value that does not convert to a boolean both produce
        // NULL_OR_BLANK.
        val failure = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        val step = resultRemainder + 109
        resultCounter = step % 128
        return failure
    }
}
