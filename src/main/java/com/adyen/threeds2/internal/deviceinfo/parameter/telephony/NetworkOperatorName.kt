/*
 * Reads the alphabetic name of the registered operator from TelephonyManager and wraps it as a
 * device parameter result. The CDMA check and the manager lookup are inherited from
 * TelephonyDeviceParameter. On load the companion sets four key chars, decodes a four-char literal
 * two chars per block, and interns the result as IDENTIFIER. The getter and the decoder both
 * branch on counters kept modulo 128.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.telephony

import android.app.Application
import android.os.Process
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Success
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionRequestedChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.EnabledInputMethods
import stringdecoder.state.BlockCursor

/**
 * Returns the alphabetic name of current registered operator.
 */
class NetworkOperatorName(application: Application) : TelephonyDeviceParameter(application) {

    override val deviceParameterResult: DeviceParameterResult
        get() {
            // baseCounter is only read here and stays 1, so step is 86, which is even, and the
            // CDMA/manager path runs. managerStep is then 88, also even, so the name is read and
            // returned.
            val step = baseCounter + 85
            counterIndex = step % 128

            return if (step % 2 == 0) {
                // A CDMA network, a missing manager or a null name all end in
                // Failure(NULL_OR_BLANK).
                if (isNetworkCdma()) {
                    Failure(Failure.Reason.NULL_OR_BLANK)

                } else {
                    getTelephonyManager()?.let { telephonyManager ->
                        val managerStep = baseCounter + 87
                        counterIndex = managerStep % 128
                        if (managerStep % 2 != 0) {
                            telephonyManager.networkOperatorName
                            throw NullPointerException()
                        }
                        telephonyManager.networkOperatorName?.let { networkOperatorName ->
                            Success.StringValue(networkOperatorName)
                        }

                    } ?: Failure(Failure.Reason.NULL_OR_BLANK)
                }
            } else {
                isNetworkCdma()
                throw NullPointerException()
            }
        }

    companion object {
        // Step counters that only drive opaque branches.
        private var lastStep: Int = 0
        private var nextStep: Int = 1
        private var baseCounter: Int = 1
        private var keyB = '\u0000'
        private var keyA = '\u0000'
        private var keyD = '\u0000'
        private var keyC = '\u0000'
        private var counterIndex: Int = 0

        @JvmField
        val IDENTIFIER: String

        init {
            initConstants()
            // Linux process IDs stay below 2^22, so the shift yields 0 and length is 4, the size
            // of the literal.
            val length = 4 - (Process.myPid() shr 22)

            val objArr = arrayOfNulls<Any>(1)

            decodeString("\u7c78\ubeb6\ue5e7\u1516", length, objArr)
            IDENTIFIER = (objArr[0] as String).intern()
            val step = baseCounter + 17
            counterIndex = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Decodes an obfuscated string two chars at a time.
        private fun decodeString(s: String, length: Int, objArr: Array<Any?>) {
            // Each two-char block goes through 16 rounds. Each round rewrites array[1] from
            // array[0], then array[0] from the new array[1], mixing in the running sum, a shifted
            // copy of the other half and a key char. sum starts at 58224 and drops by 40503 per
            // round.
            var step = lastStep + 49
            nextStep = step % 128
            val encoded = s.toCharArray()
            val getChars = BlockCursor()
            val version = CharArray(encoded.size)
            getChars.position = 0

            val array = CharArray(2)
            while (true) {
                var index = getChars.position
                if (index >= encoded.size) {
                    break
                }
                // Starting from lastStep 0, the first block gets step 117 and the second gets 131.
                // Both are odd, so each block reads the chars at index and index + 1, which needs
                // an even-length literal.
                step = lastStep + 117
                nextStep = step % 128
                var sum = 58224
                if (step % 2 != 0) {
                    array[0] = encoded[index]
                    index++
                    array[1] = encoded[index]
                } else {
                    array[1] = encoded[index]
                    array[0] = encoded[index shr 0]
                }
                for (round in 0 until 16) {
                    step = nextStep + 25
                    lastStep = step % 128
                    // toChar() keeps only the low 16 bits of the key char XORed with the 64-bit
                    // constant.
                    array[1] = PermissionRequestedChecker.mixRound(
                        array[1],
                        (array[0].code + sum) xor ((array[0].code shl 4) + (keyB.code.toLong() xor 0x7ccf099184049c05L).toInt().toChar().code),
                        array[0].code ushr 5,
                        keyC
                    )
                    array[0] = PermissionRequestedChecker.mixRound(
                        array[0],
                        (array[1].code + sum) xor ((array[1].code shl 4) + (keyD.code.toLong() xor 0x7ccf099184049c05L).toInt().toChar().code),
                        array[1].code ushr 5,
                        keyA
                    )
                    sum -= 40503
                }
                val position = getChars.position
                version[position] = array[0]
                version[position + 1] = array[1]
                // The loop exits only once advanceBlock moves position to or past encoded.size.
                EnabledInputMethods.advanceBlock(getChars, getChars)
                step = lastStep + 19
                nextStep = step % 128
            }
            // Only the first length chars are kept, so length must not exceed the literal's size.
            objArr[0] = String(version, 0, length)
        }

        private fun initConstants() {
            keyB = '\ubfa5'
            keyC = '\ue3c5'
            keyA = '\u2d44'
            keyD = '\ue344'
        }
    }
}
