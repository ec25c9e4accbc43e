/*
 * Reports the SIM operator code as a device parameter and accepts only a non-empty string of at
 * most six digits. When the class loads, `initKeys` fills the grid and its width key, and then
 * `decrypt` builds the identifier. The length passed to `decrypt` comes from the sign of a
 * coordinate conversion plus four, and the offset comes from a key-code lookup. `decrypt` decodes
 * character pairs through a square grid indexed as row times width plus column, with the row and
 * column values held in a shared `PairCipherState`.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.telephony

import android.app.Application
import android.telephony.cdma.CdmaCellLocation
import android.view.KeyEvent
import atd.cipher.CharScrambler
import atd.cipher.PairCipherState
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName
import com.adyen.threeds2.internal.deviceinfo.parameter.wifi.PasspointFqdn

/**
 * SIM卡上绑定的运营商.
 */
internal class SimOperator(application: Application) : TelephonyDeviceParameter(application) {
    companion object {
        private var gridWidthKey = '\u0000'
        private lateinit var grid: CharArray

        @JvmField
        val IDENTIFIER: String

        init {
            initKeys()
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // The sign term is 1, 0 or -1, so `length` is 5, 4 or 3; for example, a conversion
            // result of 0.0 gives a length of 4.
            val length = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 4
            val offset = (30 - KeyEvent.keyCodeFromString("")).toByte()
            IDENTIFIER = decrypt(length, offset, "").intern()
        }

        private fun initKeys() {
            gridWidthKey = '\uda08'
            grid = charArrayOf()
        }

        /**
         * Decodes character pairs through a square substitution grid; equal pairs and a trailing
         * odd character are only shifted by [offset]. Every result character is masked at the end.
         */
        private fun decrypt(length: Int, offset: Byte, encrypted: String): String {
            val source = encrypted.toCharArray()
            val state = PairCipherState()
            // Both the table and the width are unscrambled before use, and the table is read as a
            // square with `width` cells per row.
            val table = CharArray(grid.size) { CharScrambler.unscramble(grid[it]) }
            val width = CharScrambler.unscramble(gridWidthKey)
            val output = CharArray(length)
            val pairedLength: Int
            // With an odd length, the last character is only shifted down by `offset` and is left
            // out of pairing; for example, length 5 gives `pairedLength` 4 and sets `output[4]` to
            // `source[4]` minus the offset.
            if (length % 2 != 0) {
                pairedLength = length - 1
                output[pairedLength] = (source[pairedLength].code - offset).toChar()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    val index = state.index
                    state.firstChar = source[index]
                    state.secondChar = source[index + 1]
                    if (state.firstChar != state.secondChar) {
                        val firstColumn = GetInstallerPackageName.Companion.locatePair(
                            state, state, width, state, state, width, state, state, width, state, state, width, state
                        )
                        val secondColumn = state.secondColumn
                        // When the value returned by `locatePair` equals `state.secondColumn`,
                        // both characters lie in one column and are resolved through
                        // `shiftSameColumn`.
                        if (firstColumn == secondColumn) {
                            val first = PasspointFqdn.Companion.shiftSameColumn(
                                state, state, width, width, state, state, width, width, state, width, state
                            )
                            val second = state.secondRow * width.code + state.secondColumn
                            output[state.index] = table[first]
                            output[state.index + 1] = table[second]
                        } else if (state.firstRow != state.secondRow) {
                            output[state.index] = table[state.firstRow * width.code + secondColumn]
                            output[state.index + 1] = table[state.secondRow * width.code + state.firstColumn]
                        } else {
                            // Characters in the same row each move one column left, wrapping
                            // around; adding `width - 1` keeps the value non-negative, so with
                            // width 5, column 0 becomes 4.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (secondColumn + width.code - 1) % width.code
                            output[state.index] = table[state.firstRow * width.code + state.firstColumn]
                            output[state.index + 1] = table[state.secondRow * width.code + state.secondColumn]
                        }
                    } else {
                        // A pair of identical characters bypasses the grid, and each character is
                        // only shifted down by `offset`.
                        output[index] = (state.firstChar.code - offset).toChar()
                        output[index + 1] = (state.secondChar.code - offset).toChar()
                    }
                    state.index += 2
                }
            }
            // The XOR mask is applied to every output character, including the unpaired last one.
            for (i in 0 until length) {
                output[i] = (output[i].code xor 0x359a).toChar()
            }
            return String(output)
        }
    }

    /**
     * For example, "310260" passes, while "31026A", "3102601" or an empty string give the
     * NULL_OR_BLANK failure, as does a missing telephony manager.
     */
    override fun getDeviceParameterResult(): DeviceParameterResult = telephonyManager?.simOperator
        ?.takeIf { it.isNotEmpty() && it.length <= 6 && it.all(Char::isDigit) }
        ?.let { DeviceParameterResult.Success.StringValue(it) } ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
}
