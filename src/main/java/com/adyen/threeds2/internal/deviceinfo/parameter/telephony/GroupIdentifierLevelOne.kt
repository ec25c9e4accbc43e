/*
 * Reports the SIM's group identifier level 1 as a device parameter result, and builds the
 * IDENTIFIER string once when the class loads. getDeviceParameterResult requires READ_PHONE_STATE
 * or carrier privileges before it reads the value through the readGroupIdLevel1 extension on the
 * inherited telephonyManager. A value becomes a string success, a null becomes NULL_OR_BLANK, and
 * a refused permission becomes MISSING_PERMISSION. The companion init calls initCipherTable before
 * decode, which writes its output into result[0]. The companion counters are shared by all
 * instances and are kept in 0..127 with % 128.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.telephony

import android.annotation.SuppressLint
import android.app.Application
import android.telephony.TelephonyManager

import atd.cipher.CharDecodeCursor

import com.adyen.threeds2.internal.api.Response
import com.adyen.threeds2.internal.deviceinfo.parameter.DefaultPermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.TextAutoCaps
import com.adyen.threeds2.internal.event.CompletionEventImpl
import com.adyen.threeds2.internal.parameters.AuthenticationRequestParametersImpl

/**
 * Provides the Group Identifier Level 1 of the SIM.
 * Requires READ_PHONE_STATE permission or carrier privileges.
 */
internal class GroupIdentifierLevelOne(
    application: Application,
    permissionChecker: PermissionChecker = DefaultPermissionChecker(application)
) :
    TelephonyDeviceParameter(application, permissionChecker) {

    /**
     * The permission test short-circuits, so the telephony service is queried only with
     * READ_PHONE_STATE or carrier privileges. A null telephonyManager and a null group id both
     * fall through the ?. chain to the NULL_OR_BLANK failure.
     */
    override fun getDeviceParameterResult(): DeviceParameterResult =
        if (isReadPhoneStatePermissionGranted() || appHasCarrierPrivileges()) {
            telephonyManager
                ?.readGroupIdLevel1()
                ?.let {
                    // After class load branchParity is 114, so a first read leaves branchCounter
                    // at 67, and this line sets branchParity to (67 + 7) % 128 = 74.
                    branchParity = (branchCounter + 7) % 128
                    DeviceParameterResult.Success.StringValue(it)
                }
                ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK).also {
                    // Reached only when the read yields null or telephonyManager is null. The
                    // counter update does not change the failure that is returned.
                    branchCounter = (branchParity + 99) % 128
                }
        } else {
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }

    /**
     * The caller checks the permission before this extension runs, which is why the lint warning
     * on groupIdLevel1 is suppressed here.
     */
    @SuppressLint("MissingPermission")
    private fun TelephonyManager.readGroupIdLevel1(): String? {
        // Trace of the first call after class load: branchParity 114 gives step 195, which is odd,
        // so the read below runs and branchCounter becomes 67.
        val step = branchParity + 81
        branchCounter = step % 128
        if (step % 2 == 0) {
            this.groupIdLevel1
            throw NullPointerException()
        }
        val groupId = this.groupIdLevel1
        // Continuing that trace, next is 67 + 75 = 142, which is even, so branchParity becomes 14
        // and the group id is returned.
        val next = branchCounter + 75
        branchParity = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return groupId
    }

    companion object {
        // Control-flow state read by the parity checks of the string decoder.
        private var decodeFlowCounter = 0
        private var decodeFlowSeed = 1
        private var cipherTable: CharArray? = null

        // Control-flow state read by the parity checks of the parameter lookup.
        private var branchCounter = 1
        private var branchParity = 0

        @JvmField
        val IDENTIFIER: String

        /**
         * initCipherTable must run first because decode copies its characters out of cipherTable.
         */
        init {
            initCipherTable()
            val params = intArrayOf()
            val result = arrayOfNulls<Any>(1)
            decode("", false, params, result)
            // intern makes this constant share the JVM string pool instance, so equal identifiers
            // are also the same reference.
            IDENTIFIER = (result[0] as String).intern()
            // This leaves branchParity at (1 + 113) % 128 = 114, the value the parameter lookup
            // trace starts from.
            branchParity = (branchCounter + 113) % 128
        }

        private fun initCipherTable() {
            cipherTable = charArrayOf()
        }

        /**
         * Decodes an obfuscated string literal from the cipher table and stores it in result[0].
         * params holds the table offset, the length, the character shift and the rotation.
         */
        private fun decode(text: String?, reverse: Boolean, params: IntArray, result: Array<Any?>) {
            // The text's ISO-8859-1 bytes act as per-character flags for the chaining pass. When
            // text is null, that pass is skipped.
            var bytes: ByteArray? = null
            if (text != null) {
                val step = decodeFlowSeed + 5
                decodeFlowCounter = step % 128
                if (step % 2 != 0) {
                    text.toByteArray(Charsets.ISO_8859_1)
                    throw NullPointerException()
                }
                bytes = text.toByteArray(Charsets.ISO_8859_1)
            }
            val cursor = CharDecodeCursor()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // Each table character is unmasked into a fresh array, so cipherTable itself stays
            // unchanged between decodes.
            var table = cipherTable
            if (table != null) {
                val size = table.size
                val unmasked = CharArray(size)
                val step = decodeFlowCounter + 105
                decodeFlowSeed = step % 128
                for (index in 0 until size) {
                    unmasked[index] = Response.Builder.unmaskTableChar(table[index])
                }
                table = unmasked
            }
            var chars = CharArray(length)
            // Takes length characters starting at offset. System.arraycopy throws
            // IndexOutOfBoundsException when offset + length exceeds the table size.
            System.arraycopy(table, offset, chars, 0, length)
            if (bytes != null) {
                val step = decodeFlowSeed + 83
                decodeFlowCounter = step % 128
                val decoded = CharArray(length)
                cursor.index = 0
                // Each output character depends on its table character and the previous output
                // character, so a change at one position alters every later one. The first
                // "previous" character is 1 or 0, depending on the parity of step.
                var previous: Char = if (step % 2 != 0) '\u0001' else '\u0000'
                while (cursor.index < length) {
                    val index = cursor.index
                    val counter = decodeFlowCounter
                    decodeFlowSeed = (counter + 29) % 128
                    // A byte equal to 1 selects chainFlaggedChar, and any other byte selects
                    // chainPlainChar. bytes must hold at least length entries.
                    if (bytes[index].toInt() == 1) {
                        val guard = counter + 31
                        decodeFlowSeed = guard % 128
                        decoded[index] = TextAutoCaps.Companion.chainFlaggedChar(chars[index], previous)
                        if (guard % 2 == 0) {
                            throw ArithmeticException("/ by zero")
                        }
                    } else {
                        decoded[index] = AuthenticationRequestParametersImpl.chainPlainChar(chars[index], previous)
                    }
                    previous = decoded[cursor.index]
                    CompletionEventImpl.advanceCharCursor(cursor, cursor)
                }
                chars = decoded
            }
            // Rotates left by rotation. With length 5 and rotation 2, split is 3, so abcde becomes
            // cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so a rotated abc comes out as cba.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    val index = cursor.index
                    reversed[index] = chars[length - index - 1]
                    cursor.index = index + 1
                }
                chars = reversed
            }
            // The shift is subtracted from each character code last. For example, d with shift 3
            // becomes a.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    val index = cursor.index
                    chars[index] = chars[index] - params[2]
                    cursor.index = index + 1
                }
            }
            result[0] = String(chars)
        }
    }
}
