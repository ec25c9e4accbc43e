/*
 * Reads one system setting through an injected Settings and reports it only when a Regex-based
 * check accepts it. getDeviceParameterResult decodes the key, fetches the value, filters it
 * through matchesPattern and returns either a string success or a NULL_OR_BLANK failure. decode is
 * shared by the key, the pattern and IDENTIFIER. It undoes a pair-wise grid substitution and then
 * XORs every character.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.system

import android.app.Application
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration

import encoding.helpers.CharMapper
import encoding.helpers.DigraphState

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.SystemSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.wifi.PasspointFqdn

import kotlin.math.sign

internal class BluetoothDiscoverability(
    application: Application,
    private val settings: Settings = SystemSettings(application)
) : DeviceParameter() {

    override fun getDeviceParameterResult(): DeviceParameterResult {
        val key = decode(
            25 - KeyEvent.keyCodeFromString(""),
            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 117).toByte(),
            ""
        ).intern()
        // A missing value and a value rejected by matchesPattern give the same NULL_OR_BLANK
        // failure, so callers cannot tell the two apart.
        return settings.get(key)
            ?.takeIf { value -> matchesPattern(value) }
            ?.let { value -> DeviceParameterResult.Success.StringValue(value) }
            ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    internal companion object {
        /**
         * The grid is read row by row, so cell (row, column) sits at row * width + column. It is
         * declared above the init block, so it is filled before IDENTIFIER is decoded during
         * companion initialization.
         */
        private val cipherTable = charArrayOf()
        private const val CIPHER_WIDTH = '\uda0f'

        @JvmField
        val IDENTIFIER: String

        /**
         * Runs once, at companion initialization. The if chain maps degrees to its sign as -1, 0
         * or 1, and that sign is subtracted from a constant to form the shift.
         */
        init {
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            IDENTIFIER = decode(
                4 - KeyEvent.normalizeMetaState(0),
                (5 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toByte(),
                ""
            ).intern()
        }

        /**
         * Decodes the pattern and compiles a new Regex on every call. The Boolean returned is
         * whatever c returns on that Regex.
         */
        private fun matchesPattern(value: String): Boolean {
            val pattern = decode(
                SystemClock.uptimeMillis().sign + 4,
                (TextUtils.getCapsMode("", 0, 0) + 125).toByte(),
                ""
            ).intern()
            return Regex(pattern).c(value)
        }

        // Decodes an obfuscated string constant with a digraph table cipher
        private fun decode(length: Int, shift: Byte, encoded: String): String {
            val input = encoded.toCharArray()
            val state = DigraphState()
            val table = CharArray(cipherTable.size) { CharMapper.map(cipherTable[it]) }
            val width = CharMapper.map(CIPHER_WIDTH)
            val output = CharArray(length)
            var pairedLength = length
            // An odd trailing character is only shifted
            if (length % 2 != 0) {
                pairedLength = length - 1
                output[pairedLength] = (input[pairedLength].code - shift).toChar()
            }
            // Example: length 5 gives pairedLength 4, so pairs (0,1) and (2,3) go through the grid
            // and output[4] only gets the shift.
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    val index = state.index
                    val first = input[index]
                    state.firstChar = first
                    val second = input[index + 1]
                    state.secondChar = second
                    // Equal characters in a pair skip the grid and are only shifted down by shift.
                    if (first == second) {
                        output[index] = (first.code - shift).toChar()
                        output[index + 1] = (second.code - shift).toChar()
                    } else {
                        val firstColumn = GetInstallerPackageName.locate(
                            state, state, width, state, state, width, state, state, width, state, state, width, state
                        )
                        val secondColumn = state.secondColumn
                        if (firstColumn == secondColumn) {
                            val firstIndex = PasspointFqdn.shiftRows(
                                state, state, width, width, state, state, width, width, state, width, state
                            )
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            output[state.index] = table[firstIndex]
                            output[state.index + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            if (firstRow == secondRow) {
                                // Same row: each column moves one step left with wraparound.
                                // Adding width before the modulo keeps the result non-negative, so
                                // with width 5, column 0 becomes (0 + 4) % 5 = 4.
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                state.secondColumn = (secondColumn + width.code - 1) % width.code
                                output[state.index] = table[firstRow * width.code + state.firstColumn]
                                output[state.index + 1] = table[secondRow * width.code + state.secondColumn]
                            } else {
                                // Different row and column: each character keeps its own row and
                                // takes the other character's column.
                                val secondIndex = secondRow * width.code + state.firstColumn
                                output[state.index] = table[firstRow * width.code + secondColumn]
                                output[state.index + 1] = table[secondIndex]
                            }
                        }
                    }
                    state.index += 2
                }
            }
            // The XOR covers every position, including the unpaired last one, and runs only after
            // all grid lookups are done.
            for (i in 0 until length) {
                output[i] = (output[i].code xor 0x359a).toChar()
            }
            return String(output)
        }
    }
}
