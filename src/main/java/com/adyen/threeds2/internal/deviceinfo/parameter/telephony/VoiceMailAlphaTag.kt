/*
 * Reports the device's voicemail alpha tag from TelephonyManager as a DeviceParameterResult. It
 * fails with MISSING_PERMISSION when neither the phone-state permission nor carrier privileges are
 * present, and with NULL_OR_BLANK when there is no manager or no tag. The companion keeps small
 * counters that every path updates modulo 128. It also holds a decode routine that runs once in
 * the static initializer to build IDENTIFIER. decodeInit must run before decode, because decode
 * reads the keys and encodedBytes that decodeInit assigns.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.telephony

import android.annotation.SuppressLint
import android.app.Application
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration

import atd.decoder.DecoderState

import com.adyen.threeds2.internal.SdkIdentifier
import com.adyen.threeds2.internal.deviceinfo.parameter.DefaultPermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionChecker
import com.adyen.threeds2.internal.security.checker.MaliciousApps

/**
 * The checker defaults to DefaultPermissionChecker built from the same application, and both are
 * handed to TelephonyDeviceParameter.
 */
class VoiceMailAlphaTag(application: Application, checker: PermissionChecker = DefaultPermissionChecker(application)) : TelephonyDeviceParameter(application, checker) {

    /**
     * Permission comes first; carrier privileges are the fallback when READ_PHONE_STATE is not
     * granted, and only after either passes is the tag read.
     */
    override fun getDeviceParameterResult(): DeviceParameterResult {
        if (!isReadPhoneStatePermissionGranted()) {
            // The sum's parity picks the branch. For example, guard1 = 0 gives 27, so stateC
            // becomes 27 and the odd case takes the else-if branch.
            val permissionCounter = guard1 + 27
            stateC = permissionCounter % 128
            if (permissionCounter % 2 == 0) {
                val hasCarrierPrivileges = appHasCarrierPrivileges()
                // Always throws ArithmeticException
                val trap = 15 / 0
                if (!hasCarrierPrivileges) {
                    return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
                }
            } else if (!appHasCarrierPrivileges()) {
                return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
            }
        }
        // The property is copied into a local so the null check and the later use see the same
        // value, which lets the compiler smart-cast it.
        val manager = telephonyManager
        if (manager != null) {
            val managerCounter = guard1 + 25
            stateC = managerCounter % 128
            val tag = readVoiceMailAlphaTag(manager)
            // Only null is rejected here; a non-null tag, even an empty one, becomes a
            // StringValue.
            if (tag != null) {
                val resultCounter = guard1 + 9
                stateC = resultCounter % 128
                val result = DeviceParameterResult.Success.StringValue(tag)
                // With guard1 = 0 the sum is 9, which is odd, so the success value is returned.
                if (resultCounter % 2 != 0) {
                    return result
                }
                throw NullPointerException()
            }
        }
        // Reached when telephonyManager is null or the read tag is null.
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    public companion object {
        // Obfuscation counters
        private var stateA: Int = 0
        /**
         * stateB starts at 1 while the other counters start at 0; each counter is only ever
         * written as a sum modulo 128.
         */
        private var stateB: Int = 1
        /**
         * guard1 is written only in readVoiceMailAlphaTag and read by getDeviceParameterResult and
         * the initializer.
         */
        private var guard1: Int = 0
        private var stateC: Int = 0

        /**
         * Set to an empty array by decodeInit; decode both reads it and copies it.
         */
        private var encodedBytes: ByteArray? = null
        private var key1: Int = 0
        private var key2: Int = 0
        private var key3: Int = 0
        private var shorts: ShortArray? = null

        @JvmField
        val IDENTIFIER: String

        /**
         * Must run before decode, since decode's length and index arithmetic uses key1, key2, key3
         * and encodedBytes.
         */
        fun decodeInit() {
            key3 = -1376496545
            key1 = -392473365
            encodedBytes = ByteArray(0)
            key2 = 1876789436
        }

        /**
         * Lint's permission check is suppressed because the only caller reads the tag after the
         * permission or carrier-privilege check has passed.
         */
        @SuppressLint("MissingPermission")
        private fun readVoiceMailAlphaTag(manager: TelephonyManager): String? {
            // Counters are updated on both sides of the read. With guard1 = 0, stateC becomes 63
            // and guard1 becomes (63 + 125) % 128 = 60.
            val before = guard1 + 63
            stateC = before % 128
            val voiceMailAlphaTag = manager.voiceMailAlphaTag
            val after = stateC + 125
            guard1 = after % 128
            return voiceMailAlphaTag
        }

        // Decodes an obfuscated string and stores it in out[0]
        private fun decode(start: Int, mask: Byte, offset: Int, seed: Int, shift: Short, out: Array<Any?>) {
            val state = DecoderState()
            val stringBuilder = StringBuilder()
            // A combined value of -1 selects the table path, which then recomputes length from the
            // stored data at an index derived from offset and key3.
            var length = MaliciousApps.combine(start, key2)
            val fromTable: Int
            if (length == -1) {
                val counter = stateA + 119
                stateB = counter % 128
                fromTable = 1
            } else {
                fromTable = 0
            }
            // The table path builds a transformed copy of encodedBytes, but the length lookup
            // below indexes encodedBytes itself rather than that copy.
            if (fromTable != 0) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val counter = stateB + 31
                    stateA = counter % 128
                    val size = bytes.size
                    val transformed = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val step = stateB + 31
                        stateA = step % 128
                        if (step % 2 != 0) {
                            transformed[index] = DeviceParameterResult.Success.DoubleValue.transformByte(bytes[index])
                            index *= 1
                            continue
                        }
                        transformed[index] = DeviceParameterResult.Success.DoubleValue.transformByte(bytes[index])
                        index++
                    }
                    bytes = transformed
                }
                // A non-null byte array selects the byte lookup; otherwise length comes from the
                // shorts array.
                if (bytes != null) {
                    val counter = stateA + 59
                    stateB = counter % 128
                    length = if (counter % 2 != 0) {
                        ((encodedBytes!![MaliciousApps.combine(offset, key3)].toLong() xor 0x6530cdf86fdd88acL).toInt().toByte() +
                                (key2.toLong() xor 0x6530cdf86fdd88acL).toInt()).toByte().toInt()
                    } else {
                        ((encodedBytes!![MaliciousApps.combine(offset, key3)].toLong() % 7291554263625205932L).toInt().toByte() *
                                (key2.toLong() or 0x6530cdf86fdd88acL).toInt()).toByte().toInt()
                    }
                } else {
                    length = ((shorts!![(key3.toLong() xor 0x6530cdf86fdd88acL).toInt() + offset].toLong() xor 0x6530cdf86fdd88acL).toInt().toShort() +
                            (key2.toLong() xor 0x6530cdf86fdd88acL).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less appends nothing, so out[0] receives an empty string.
            if (length > 0) {
                // The starting index depends on offset, length and key3, plus one on the table
                // path; later reads walk downward from it.
                state.index = offset + length - 2 + (key3.toLong() xor 0x6530cdf86fdd88acL).toInt() + (if (fromTable != 0) 1 else 0)
                (SdkIdentifier.decodeFirstChar(state, seed, key1, stringBuilder) as StringBuilder).append(state.currentChar)
                state.previousChar = state.currentChar
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val transformed = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val step = stateB + 31
                        stateA = step % 128
                        if (step % 2 != 0) {
                            transformed[index] = (bytes[index].toLong() * 7291554263625205932L).toInt().toByte()
                            index += 0
                            continue
                        }
                        transformed[index] = (bytes[index].toLong() xor 0x6530cdf86fdd88acL).toInt().toByte()
                        index++
                    }
                    bytes = transformed
                }
                val hasBytes = bytes != null
                state.counter = 1
                // Each later character is the previous character's code plus ((value + shift) xor
                // mask), so every character depends on the one before it.
                while (state.counter < length) {
                    var counter = stateB
                    val step = counter + 27
                    stateA = step % 128
                    if (hasBytes) {
                        val value = (encodedBytes!![state.index--].toLong() xor 0x6530cdf86fdd88acL).toInt().toByte()
                        state.currentChar = (state.previousChar.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        counter += 17
                        stateA = counter % 128
                    } else {
                        val value = (shorts!![state.index--].toLong() xor 0x6530cdf86fdd88acL).toInt().toShort()
                        state.currentChar = (state.previousChar.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    stringBuilder.append(state.currentChar)
                    state.previousChar = state.currentChar
                    state.counter++
                }
            }
            // The result is returned through slot 0 of the caller's array rather than as a return
            // value.
            out[0] = stringBuilder.toString()
        }

        /**
         * Runs once when the companion is first used. It sets stateC, initializes the keys,
         * derives decode's arguments from platform calls and stores the decoded text.
         */
        init {
            stateC = 1
            decodeInit()
            val start = -12 - TextUtils.getCapsMode("", 0, 0)
            val mask = TextUtils.getTrimmedLength("").toByte()
            val offset = 1037443852 - KeyEvent.getModifierMetaStateMask().toByte()
            val uptimeMillis = SystemClock.uptimeMillis()
            // The seed is 2025399291 minus the sign of comparing the current uptime with zero.
            val seed = 2025399291 - uptimeMillis.compareTo(0L)
            val shift = (-126 - (ViewConfiguration.getTouchSlop() shr 8)).toShort()
            val related = arrayOfNulls<Any>(1)
            decode(start, mask, offset, seed, shift, related)
            // The cast assumes decode stored a String in slot 0, which it does on every path;
            // interning returns the canonical pooled instance.
            IDENTIFIER = (related[0] as String).intern()
            val counter = guard1 + 33
            stateC = counter % 128
        }
    }
}
