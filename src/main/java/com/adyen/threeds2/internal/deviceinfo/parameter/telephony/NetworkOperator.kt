/*
 * Reads the numeric name of the registered operator from TelephonyManager and returns it as a
 * device parameter result. The CDMA check and the manager lookup come from
 * TelephonyDeviceParameter. Loading the companion builds IDENTIFIER once: initConstants fills the
 * seed and the encoded chars, decodeChars turns them into a string, and the result is interned.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.telephony

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.adyen.threeds2.internal.api.challenge.input.CancelledChallengeInput
import com.adyen.threeds2.internal.api.challenge.input.NoEntryChallengeInput
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Success
import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName
import stringdecoder.state.DecodeCursor

/**
 * Returns the numeric name (MCC+MNC) of the current registered operator.
 */
class NetworkOperator(application: Application) : TelephonyDeviceParameter(application) {

    /**
     * On a CDMA network this returns Failure(NULL_OR_BLANK) without asking the manager. Otherwise
     * a missing manager or a null operator string falls through the elvis to that same failure, so
     * StringValue only ever wraps a non-null value.
     */
    override val deviceParameterResult: DeviceParameterResult
        get() {
            // baseCounter is only read in this class and stays 1, so step is 106 and counterIndex
            // becomes 106.
            val step = baseCounter + 105
            counterIndex = step % 128
            return if (isNetworkCdma()) {
                Failure(Failure.Reason.NULL_OR_BLANK)
            } else {
                getTelephonyManager()?.let { telephonyManager ->
                    val managerStep = baseCounter + 33
                    counterIndex = managerStep % 128
                    telephonyManager.getNetworkOperator()?.let { networkOperator ->
                        Success.StringValue(networkOperator)
                    }
                } ?: Failure(Failure.Reason.NULL_OR_BLANK)
            }
        }

    companion object {
        // Step counters that only drive opaque branches.
        private var lastStep: Int = 0
        private var nextStep: Int = 1
        private var encodedChars: CharArray = CharArray(0)
        private var baseCounter: Int = 1
        private var keySeed: Long = 0
        private var counterIndex: Int = 0

        @JvmField
        val IDENTIFIER: String

        init {
            // Must run first, because encodedChars starts as an empty array and decodeChars would
            // index past its end.
            initConstants()
            val key = (24649 - TextUtils.getCapsMode("", 0, 0)).toChar()
            // argb with all four channels at 0 returns 0, so length is 4, matching the four
            // encoded chars. resolveOpacity returns its value when both arguments are equal, so
            // offset is 0.
            val length = Color.argb(0, 0, 0, 0) + 4
            val offset = Drawable.resolveOpacity(0, 0)
            val objArr = arrayOfNulls<Any>(1)
            decodeChars(key, length, offset, objArr)
            IDENTIFIER = (objArr[0] as String).intern()
            val step = baseCounter + 37
            counterIndex = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Decodes the obfuscated identifier from the encoded chars.
        private fun decodeChars(c: Char, length: Int, offset: Int, objArr: Array<Any?>) {
            // The first pass unmasks each char read at offset + index, using its position, keySeed
            // and c, into a long. The second pass narrows each long to a Char and hands back the
            // joined string through objArr[0]. offset + length must not exceed encodedChars.size.
            val getChars = DecodeCursor()
            val version = LongArray(length)
            getChars.position = 0
            while (getChars.position < length) {
                val index = getChars.position
                version[index] = GetInstallerPackageName.unmaskChar(
                    NoEntryChallengeInput.toCodeValue(encodedChars[offset + index]),
                    getChars.position,
                    keySeed,
                    c
                )
                CancelledChallengeInput.advanceCursor(getChars, getChars)
                val step = nextStep + 55
                lastStep = step % 128
            }
            val values = CharArray(length)
            getChars.position = 0
            while (getChars.position < length) {
                val index = getChars.position
                // nextStep stays 1 through the first pass, so lastStep is 56 and step is 167 on
                // every iteration. That is odd, so only the assignment below the if runs.
                val step = lastStep + 111
                nextStep = step % 128
                if (step % 2 == 0) {
                    values[index] = version[index].toInt().toChar()
                    CancelledChallengeInput.advanceCursor(getChars, getChars)
                    44 / 0
                }
                values[index] = version[index].toInt().toChar()
                CancelledChallengeInput.advanceCursor(getChars, getChars)
            }
            objArr[0] = String(values)
        }

        private fun initConstants() {
            keySeed = 3_191_830_038_510_990_296L
            encodedChars = charArrayOf('\uca40', '\u13a1', '\u7911', '\u4688')
        }
    }
}
