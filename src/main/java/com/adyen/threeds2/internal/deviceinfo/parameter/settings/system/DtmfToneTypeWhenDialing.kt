/*
 * Reads the DTMF tone type setting and reports it as a boolean device parameter, or as a failure.
 * The companion's init loads three key values and then decodes IDENTIFIER. decode builds a key
 * schedule and a four-char block from its inputs. For each data char, it updates the block and the
 * schedule through helper calls and XORs the result with fixed key terms. getDeviceParameterResult
 * decodes the settings key, reads it, and converts it with toBooleanOrNull.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.system

import android.app.Application
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.cipher.IndexState
import atd.cipher.KeySchedule
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.build.Supported32BitAbis
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.SystemSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.toBooleanOrNull
import com.adyen.threeds2.internal.jose.jwk.JsonWebKeyPair

/**
 * A device info parameter class used to collect the DTMF tone type when dialing device parameter.
 *
 * @param settings provides access to the device settings.
 */
class DtmfToneTypeWhenDialing(
    application: Application,
    private val settings: Settings = SystemSettings(application)
) : DeviceParameter() {

    /**
     * Static state for every instance: three key values for decode and counters rewritten modulo
     * 128.
     */
    companion object {
        private var stringCounter = 0
        private var stringRemainder = 1
        private var cipherKey = 0L
        private var resultCounter = 0
        private var cipherChar = '\u0000'
        private var cipherInt = 0
        private var resultRemainder = 0

        @JvmField
        val IDENTIFIER: String

        init {
            resultRemainder = 1
            initCipherKeys()
            // The packed position type of 0L becomes the shift added to schedule[2] during decode.
            val packedPositionType = ExpandableListView.getPackedPositionType(0L)
            val mask = (56925 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
            val result = arrayOfNulls<Any>(1)
            decode("", packedPositionType, "", "", mask, result)
            IDENTIFIER = (result[0] as String).intern()
            val step = resultCounter + 53
            // resultCounter is 0 at class load, so resultRemainder becomes 53.
            resultRemainder = step % 128
        }

        private fun initCipherKeys() {
            cipherInt = 660874813
            cipherChar = '\u263d'
            cipherKey = -3722233001084985088L
        }

        // Decodes an encoded string and stores it in result[0].
        private fun decode(stateText: String?, shift: Int, data: String?, key: String?, mask: Char, result: Array<Any?>) {
            val keyChars = key?.toCharArray()
            var dataChars: CharArray? = null
            if (data != null) {
                val step = stringCounter + 29
                stringRemainder = step % 128
                // On the first call stringCounter is 0, so step is 29, which is odd, and the data
                // chars are kept.
                if (step % 2 == 0) {
                    data.toCharArray()
                    throw NullPointerException()
                }
                dataChars = data.toCharArray()
            }
            var stateChars: CharArray? = null
            if (stateText != null) {
                val step = stringRemainder + 13
                stringCounter = step % 128
                stateChars = stateText.toCharArray()
            }
            val indexState = IndexState()
            // A null stateText, key or data ends in a NullPointerException at these !! checks.
            val length = stateChars!!.size
            val block = CharArray(length)
            val keyLength = keyChars!!.size
            val schedule = CharArray(keyLength)
            // The block and schedule are worked on as copies, so the arrays holding stateText and
            // key keep their contents.
            System.arraycopy(stateChars, 0, block, 0, length)
            System.arraycopy(keyChars, 0, schedule, 0, keyLength)
            // The first block char is XORed with mask and the third schedule char is offset by
            // shift. The key needs at least three chars, or the next line throws.
            block[0] = (block[0].code xor mask.code).toChar()
            schedule[2] = (schedule[2].code + shift.toChar().code).toChar()
            val dataLength = dataChars!!.size
            val output = CharArray(dataLength)
            indexState.index = 0
            while (indexState.index < dataLength) {
                val step = stringCounter + 101
                stringRemainder = step % 128
                val keyIndex = KeySchedule.keyIndex(indexState)
                val blockIndex = Supported32BitAbis.blockIndex(indexState)
                DeviceParameterResult.Success.StringsListValue.mixBlock(
                    indexState,
                    block[indexState.index % 4].code * 32718,
                    schedule[keyIndex]
                )
                // The schedule entry at blockIndex is replaced before the block entry, because
                // combine reads the old block value.
                schedule[blockIndex] = JsonWebKeyPair.combine(block[blockIndex].code * 32718, schedule[keyIndex])
                block[blockIndex] = indexState.carry
                val index = indexState.index
                val dataChar = dataChars[index]
                // Each key term is cut down before the XOR: cipherInt to 32 bits and cipherChar to
                // 16 bits.
                val mixed = (block[blockIndex].code xor dataChar.code).toLong() xor
                    (cipherKey xor 0x750c986c2764263dL) xor
                    (cipherInt.toLong() xor 0x750c986c2764263dL).toInt().toLong() xor
                    (cipherChar.code.toLong() xor 0x750c986c2764263dL).toInt().toChar().code.toLong()
                output[index] = mixed.toInt().toChar()
                // The index is advanced here directly rather than by a helper.
                indexState.index = index + 1
                val nextStep = stringRemainder + 57
                stringCounter = nextStep % 128
            }
            result[0] = String(output)
        }
    }

    /**
     * Collects the DTMF tone type when dialing device parameter.
     *
     * @return Boolean value for the DTMF tone type when dialing or a failure type if the value
     * could not be collected.
     */
    override fun getDeviceParameterResult(): DeviceParameterResult {
        val uptimeMillis = SystemClock.uptimeMillis()
        // The shift passed to decode is 1 - sign. That is 0 for a positive uptime, 1 for zero and
        // 2 for a negative one.
        val sign = if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1
        // The mask is 20291 plus the scroll-bar fade duration shifted right by 16 bits.
        val mask = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 20291).toChar()
        val key = arrayOfNulls<Any>(1)
        decode("", 1 - sign, "", "", mask, key)
        val value = settings.get((key[0] as String).intern())
        if (value != null) {
            val step = resultCounter + 107
            resultRemainder = step % 128
            // A stored value that does not convert to a boolean falls through to the failure.
            val bOOL = value.toBooleanOrNull()
            if (bOOL != null) {
                val result = DeviceParameterResult.Success.BooleanValue(bOOL)
                val nextStep = resultRemainder + 65
                resultCounter = nextStep % 128
                return result
            }
        }
        // A missing setting and an unconvertible value are both reported as NULL_OR_BLANK.
        val failure = DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
        val step = resultCounter + 49
        resultRemainder = step % 128
        return failure
    }
}
