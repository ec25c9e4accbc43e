/*
 * Supplies the device's voice mail number as a device parameter. getDeviceParameterResult first
 * requires the read phone state permission or carrier privileges, then reads the number through
 * getVoiceMailNumber and wraps it in a success or failure result. When the class loads, the
 * companion builds IDENTIFIER once: initKeys resets the key fields, and decode is then called with
 * a length and offset taken from ViewConfiguration values. The counter and seq pairs are step
 * counters shared across the companion, and decode, getVoiceMailNumber and
 * getDeviceParameterResult each advance them modulo 128.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.telephony

import android.annotation.SuppressLint
import android.app.Application
import android.telephony.TelephonyManager
import android.view.ViewConfiguration
import atd.codec.CharCodec
import atd.codec.PairCipherState
import com.adyen.threeds2.internal.deviceinfo.parameter.DefaultPermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.PermissionChecker
import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName
import com.adyen.threeds2.internal.deviceinfo.parameter.wifi.PasspointFqdn

/**
 * Represents the voice mail number of the current device.
 *
 * @property application The application information.
 * @property permissionChecker The permission checker.
 *
 * Reading the voice mail number requires the read phone state permission or carrier privileges.
 */
internal class VoiceMailNumber(
    application: Application,
    permissionChecker: PermissionChecker = DefaultPermissionChecker(application)
) : TelephonyDeviceParameter(application, permissionChecker) {

    companion object {
        /**
         * counter and counterPrev change only inside decode, and seq and seqLast only in init,
         * getVoiceMailNumber and getDeviceParameterResult; every update takes a non-negative sum %
         * 128, so each stays in 0..127.
         */
        private var counterPrev = 0
        private var counter = 1

        private var seqLast = 0
        private var seq = 1

        /**
         * decode passes keyChar through CharCodec.transform to get the row width of its lookup
         * table, and each entry of keyChars through the same transform to fill that table;
         * initKeys sets both.
         */
        private var keyChar: Char = '\uda08'
        private var keyChars = CharArray(0)

        @JvmField
        val IDENTIFIER: String

        /**
         * initKeys must run before decode, because decode reads keyChar and keyChars to build its
         * table and width.
         */
        init {
            initKeys()
            // shr 16 drops the low 16 bits, so if getScrollBarFadeDuration() is below 65536 it
            // contributes 0 and length is 4; likewise, a delay below 65536 leaves offset at 85.
            val length = 4 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val offset = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 85).toByte()
            // intern() returns the pooled String instance, so every equal IDENTIFIER refers to one
            // object.
            IDENTIFIER = decode(length, offset, "").intern()
            val step = seqLast + 117
            seq = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * The lint suppression relies on the caller: getDeviceParameterResult calls this only
         * after the permission or carrier privilege check has passed.
         */
        @SuppressLint("MissingPermission")
        @JvmStatic
        private fun getVoiceMailNumber(tm: TelephonyManager): String? {
            // Both branches read tm.voiceMailNumber, and a null number is passed back unchanged
            // for the caller to map to a failure.
            return run {
                val result: String?
                val step = seq + 99
                seqLast = step % 128
                if (step % 2 != 0) {
                    result = tm.voiceMailNumber
                    42 / 0
                } else {
                    result = tm.voiceMailNumber
                }
                // seq is stepped from the seqLast just written, so the two fields advance in turn
                // on each call.
                val nextStep = seqLast + 103
                seq = nextStep % 128
                val parity = nextStep % 2
                result
            }
        }

        private fun initKeys() {
            keyChar = '\uda08'
            keyChars = CharArray(0)
        }

        // Decodes pairs of characters against a key table, then applies a fixed XOR mask.
        @JvmStatic
        private fun decode(
            length: Int,
            offset: Byte,
            encoded: String
        ): String {
            val chars = encoded.toCharArray()
            val state = PairCipherState()

            val table: CharArray
            run {
                val step = counter + 79
                counterPrev = step % 128
                val parity = step % 2
                // The table has the same size as keyChars, and entry i is keyChars[i] after
                // CharCodec.transform; every lookup below indexes into it as row * width.code +
                // column.
                val mapped = CharArray(keyChars.size)
                var index = 0
                while (index < mapped.size) {
                    mapped[index] = CharCodec.transform(keyChars[index])
                    index++
                }
                val nextStep = counterPrev + 125
                counter = nextStep % 128
                val nextParity = nextStep % 2
                table = mapped
            }
            // width.code is the row length of the table; with width.code 5, row 2 and column 3
            // give index 13.
            val width = CharCodec.transform(keyChar)
            val decoded = CharArray(length)
            val pairLimit: Int
            // For an odd length the last character has no partner, so only that character is
            // decoded by subtracting offset, and pairLimit stops the pair loop before it; for
            // length 5, pairs (0,1) and (2,3) go through the loop and decoded[4] = chars[4] -
            // offset. chars must hold at least length entries, or the indexing throws.
            if (length % 2 != 0) {
                val step = counter + 69
                counterPrev = step % 128
                val parity = step % 2
                pairLimit = length - 1
                decoded[pairLimit] = (chars[pairLimit].code - offset).toChar()
            } else {
                pairLimit = length
            }
            // With pairLimit 0 or 1 no pair fits, so the pair loop is skipped and only the XOR
            // pass runs.
            if (pairLimit > 1) {
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= pairLimit) {
                        break
                    }
                    val first = chars[index]
                    state.firstChar = first
                    val second = chars[index + 1]
                    state.secondChar = second
                    // A pair of identical characters is not looked up in the table; each character
                    // is only shifted down by offset.
                    if (first == second) {
                        decoded[index] = (first.code - offset).toChar()
                        decoded[index + 1] =
                            (second.code - offset).toChar()
                    } else {
                        // state and width are passed to findFirstColumn, and its result is
                        // compared with state.secondColumn to choose among the same-column,
                        // same-row and rectangle cases below.
                        val column = GetInstallerPackageName.Companion.findFirstColumn(
                            state,
                            state,
                            width,
                            state,
                            state,
                            width,
                            state,
                            state,
                            width,
                            state,
                            state,
                            width,
                            state
                        )
                        val secondColumn = state.secondColumn
                        if (column == secondColumn) {
                            val step = counterPrev + 111
                            counter = step % 128
                            val parity = step % 2
                            val firstIndex = PasspointFqdn.Companion.sameColumnIndex(
                                state,
                                state,
                                width,
                                width,
                                state,
                                state,
                                width,
                                width,
                                state,
                                width,
                                state
                            )
                            // In the same-column case the second character keeps its own row and
                            // column, while the index for the first character comes from
                            // sameColumnIndex.
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            val pairIndex = state.index
                            decoded[pairIndex] = table[firstIndex]
                            decoded[pairIndex + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // In the same-row case both columns move one place left and wrap
                            // around; width.code is added before subtracting 1 so the % operand
                            // never goes negative. With width 5, column 0 becomes 4 and column 3
                            // becomes 2.
                            if (firstRow == secondRow) {
                                val step = counter + 23
                                counterPrev = step % 128
                                val parity = step % 2
                                state.firstColumn =
                                    (state.firstColumn + width.code - 1) % width.code
                                state.secondColumn =
                                    (secondColumn + width.code - 1) % width.code
                                val firstColumn = state.firstColumn
                                val shiftedSecondColumn = state.secondColumn
                                val pairIndex = state.index
                                decoded[pairIndex] =
                                    table[firstRow * width.code + firstColumn]
                                decoded[pairIndex + 1] =
                                    table[secondRow * width.code + shiftedSecondColumn]
                            } else {
                                // Otherwise the columns are swapped: each character keeps its row
                                // and takes the other's column. With width 5, a first character at
                                // (1,2) and a second at (3,4) read table[9] and table[17].
                                val step = counter + 63
                                counterPrev = step % 128
                                val parity = step % 2
                                val secondIndex =
                                    state.firstColumn + secondRow * width.code
                                val pairIndex = state.index
                                decoded[pairIndex] =
                                    table[firstRow * width.code + secondColumn]
                                decoded[pairIndex + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Moving by 2 keeps state.index on the first character of each pair; the loop
                    // stops once the index reaches pairLimit.
                    state.index = state.index + 2
                }
            }
            // The XOR pass covers every position, including an odd trailing character decoded
            // outside the pair loop.
            var position = 0
            while (position < length) {
                decoded[position] = (decoded[position].code xor 0x359a).toChar()
                position++
            }
            return String(decoded)
        }
    }

    /**
     * Retrieves the voice mail number of the current device.
     * @return The voice mail number.
     * A missing permission failure is returned if neither the read phone state permission nor carrier privileges are present.
     * A null or blank failure is returned if the voice mail number is not available.
     */
    override fun getDeviceParameterResult(): com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult {
        // Either the permission or carrier privileges is enough; if neither is present,
        // MISSING_PERMISSION is returned without asking for a TelephonyManager.
        if (isReadPhoneStatePermissionGranted() || appHasCarrierPrivileges()) {
            // The inner return leaves the method with Success directly; a null TelephonyManager or
            // a null number makes the let chain yield null, so the elvis branch returns
            // NULL_OR_BLANK.
            return getTelephonyManager()?.let { telephonyManager ->
                getVoiceMailNumber(telephonyManager)?.let { voiceMailNumber ->
                    val step = seq + 43
                    seqLast = step % 128
                    val parity = step % 2
                    return DeviceParameterResult.Success.StringValue(
                        voiceMailNumber
                    )
                }
            } ?: com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure(
                com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure.Reason.NULL_OR_BLANK
            ).run {
                // seqLast is stepped on the failure path as well, before the Failure object itself
                // is returned.
                val step = seq + 11
                seqLast = step % 128
                val parity = step % 2
                this
            }
        } else {
            return com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure(
                com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult.Failure.Reason.MISSING_PERMISSION
            )
        }
    }

}
