/*
 * Reports the data network type from TelephonyManager as an IntValue, but only on API 24 and
 * above. The app must also hold the read-phone-state permission or carrier privileges, and each
 * refusal maps to its own Failure reason. The PermissionChecker defaults to
 * DefaultPermissionChecker and is handed to the base class. The getter, init and
 * getDataNetworkTypeValue all share the companion counters, so values left by one call feed the
 * next.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.telephony

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build
import android.telephony.TelephonyManager
import android.view.ViewConfiguration
import androidx.annotation.RequiresApi
import com.adyen.threeds2.internal.deviceinfo.parameter.DefaultPermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Success
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionRequestedChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.EnabledInputMethods
import stringdecoder.state.BlockCursor

/**
 * Returns the data network type of the current registered operator.
 */
class NetworkType constructor(
    application: Application,
    permissionChecker: PermissionChecker = DefaultPermissionChecker(application)
) : TelephonyDeviceParameter(application, permissionChecker) {

    override val deviceParameterResult: DeviceParameterResult
        get() {
            // On the first call counterIndex holds 120 from init, so i is 137 and baseCounter
            // becomes 9. Because i is odd, the SDK check decides.
            var i = counterIndex + 17
            baseCounter = i % 128

            // Below API 24 this returns Failure(UNSUPPORTED_OR_DEPRECATED). Without the permission
            // or carrier privileges it returns Failure(MISSING_PERMISSION). A missing manager
            // gives Failure(NULL_OR_BLANK).
            return if (i % 2 == 0 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (isReadPhoneStatePermissionGranted() || appHasCarrierPrivileges()) {
                    getTelephonyManager()?.let { telephonyManager ->
                        i = baseCounter + 61
                        counterIndex = i % 128
                        val value = Success.IntValue(getDataNetworkTypeValue(telephonyManager))
                        i = baseCounter + 81
                        counterIndex = i % 128
                        if (i % 2 == 0)
                            value
                        else
                            throw NullPointerException()
                    } ?: Failure(Failure.Reason.NULL_OR_BLANK)
                } else Failure(Failure.Reason.MISSING_PERMISSION)
            } else Failure(Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
        }

    companion object {
        // Step counters that only drive opaque branches.
        private var lastStep: Int = 0
        private var nextStep: Int = 1
        private var keyC = '\u0000'
        private var keyA = '\u0000'
        private var keyD = '\u0000'
        private var keyB = '\u0000'
        private var baseCounter: Int = 1
        private var counterIndex: Int = 0

        @JvmField
        val IDENTIFIER: String

        init {
            initConstants()
            // Edge slop is a small pixel count, so shifting it right by 16 gives 0 and length is
            // 4, the literal's size.
            val length = (ViewConfiguration.getEdgeSlop() shr 16) + 4
            val objArr = arrayOfNulls<Any>(1)
            decodeString("\u457f\uf97f\u4d66\ua497", length, objArr)
            IDENTIFIER = (objArr[0] as String).intern()
            // step is 120 here, which is even, so init completes and the getter starts with
            // counterIndex at 120.
            val step = baseCounter + 119
            counterIndex = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Decodes an obfuscated string two chars at a time.
        private fun decodeString(s: String, length: Int, objArr: Array<Any?>) {
            var step = lastStep + 37
            nextStep = step % 128
            val encoded = s.toCharArray()
            if (step % 2 == 0) {
                59 / 0
            }
            val getChars = BlockCursor()
            val version = CharArray(encoded.size)
            getChars.position = 0
            val array = CharArray(2)

            while (getChars.position < encoded.size) {
                var index = getChars.position
                // step is 88 for the first block and 58 for the second, after the rounds have left
                // nextStep at 7. Both are even, so each block reads the chars at index and index +
                // 1 and runs all 16 rounds from round 0.
                step = nextStep + 51
                lastStep = step % 128
                var sum = 58224
                var round: Int
                if (step % 2 == 0) {
                    array[0] = encoded[index]
                    index++
                    array[1] = encoded[index]
                    round = 0
                } else {
                    array[1] = encoded[index]
                    array[1] = encoded[index / 0]
                    round = 1
                }
                // Each round rewrites array[1] from array[0], then array[0] from the new array[1],
                // using the running sum, a shifted copy of the other half and a key char. sum
                // starts at 58224 and falls by 40503 per round.
                while (round < 16) {
                    step = lastStep + 47
                    nextStep = step % 128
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
                    round++
                }
                val position = getChars.position
                version[position] = array[0]
                version[position + 1] = array[1]
                EnabledInputMethods.advanceBlock(getChars, getChars)
            }
            // Only the first length chars are kept, and a length above encoded.size would throw.
            objArr[0] = String(version, 0, length)
        }

        private fun initConstants() {
            keyB = '\u8fee'
            keyC = '\u655e'
            keyA = '\u94a3'
            keyD = '\u76ee'
        }

        // getDataNetworkType is only available from API 24.
        @SuppressLint("MissingPermission")
        @RequiresApi(Build.VERSION_CODES.N)
        private fun getDataNetworkTypeValue(telephonyManager: TelephonyManager): Int {
            // The getter calls this only after its permission or carrier-privilege check. On the
            // first call counterIndex is 70, so i is 73, which is odd, and the type is read once
            // and returned. That leaves counterIndex at 86 and baseCounter at 73 for the caller.
            var i = counterIndex + 3
            baseCounter = i % 128

            if (i % 2 != 0) {
                val dataNetworkType = telephonyManager.dataNetworkType
                i = baseCounter + 13
                counterIndex = i % 128
                return dataNetworkType
            }
            telephonyManager.dataNetworkType
            throw NullPointerException()
        }
    }
}
