/*
 * Returns the Passpoint FQDN of the current Wi-Fi connection, or null. get derives five arguments
 * from platform calls and passes them to decode, which builds the service name handed to
 * getSystemService. A wrong service type or missing connection info yields null through the
 * safe-call chain. decode works on a byte table masked with MASK and rebuilds each character as an
 * offset from the one before it.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.wifi

import android.app.Application
import android.content.Context
import android.media.AudioTrack
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.annotation.RequiresApi

import atd.decode.TableCursor

import com.adyen.threeds2.internal.SdkIdentifier
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.security.checker.MaliciousApps

internal class PasspointFqdnProvider(
        private val application: Application
) : PasspointProvider {

    /**
     * WifiInfo.getPasspointFqdn exists only from API 29, so callers must gate on Q, as
     * PasspointFqdn does.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun get(): String? {
        val context: Context = application
        val seed = TextUtils.indexOf("", '0') + 4
        val maxVolume = AudioTrack.getMaxVolume()
        // Only the sign of the maximum volume matters, mapped to -1, 0 or 1 before 108 is
        // subtracted, and the result is then narrowed to a byte.
        val xorKey = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 108).toByte()
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        // As with the volume, only the sign of the packed position feeds into this value.
        val position = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) - 681337192
        // Shifting right by 16 discards the low bits, so only a timeout of 65536 or more changes
        // builderKey.
        val builderKey = (ViewConfiguration.getJumpTapTimeout() shr 16) + 1875932628
        val shift = (Gravity.getAbsoluteGravity(0, 0) - 44).toShort()
        return (context.getSystemService(
                decode(seed, xorKey, position, builderKey, shift).intern()
        ) as? WifiManager)?.connectionInfo?.passpointFqdn
    }

    companion object {
        /**
         * Every use narrows the xor result with toInt and then toByte or toShort, so only the low
         * bits of MASK take effect.
         */
        private const val MASK = 0x6530cdf86fdd88acL

        private const val OFFSET_KEY = 1195502021

        private const val SEED_KEY = -916977

        private const val LENGTH_KEY = 1876789421

        private val shortTable: ShortArray? = null

        private val byteTable: ByteArray? = byteArrayOf(110, 56, 63, -84)

        // Rebuilds a string by walking the masked table backwards, each character relative to the previous one.
        private fun decode(seed: Int, xorKey: Byte, position: Int, builderKey: Int, shift: Short): String {
            val cursor = TableCursor()
            val builder = StringBuilder()
            // A result of -1 from mixKeys means the length must be read from the table instead.
            var length = MaliciousApps.mixKeys(seed, LENGTH_KEY)
            val fromTable = length == -1
            if (fromTable) {
                var table = byteTable
                if (table != null) {
                    val unmasked = ByteArray(table.size)
                    for (index in table.indices) {
                        unmasked[index] = DeviceParameterResult.Success.DoubleValue.unmaskByte(table[index])
                    }
                    table = unmasked
                }
                // The table entry is unmasked inline with MASK and then offset by the unmasked
                // LENGTH_KEY. The sum is wrapped to a byte, or to a short on the short-table path.
                length = if (table != null) {
                    ((byteTable!![MaliciousApps.mixKeys(position, OFFSET_KEY)].toLong() xor MASK).toInt().toByte() +
                            (LENGTH_KEY.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![(OFFSET_KEY.toLong() xor MASK).toInt() + position].toLong() xor MASK).toInt().toShort() +
                            (LENGTH_KEY.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding and returns an empty string.
            if (length > 0) {
                // The cursor starts at the last entry to read, and the loop below moves it
                // leftward.
                cursor.position = position + length - 2 + (OFFSET_KEY.toLong() xor MASK).toInt() +
                        (if (fromTable) 1 else 0)
                (SdkIdentifier.beginDecode(cursor, builderKey, SEED_KEY, builder) as StringBuilder)
                        .append(cursor.current)
                // beginDecode supplies the first char through cursor.current. The cast throws
                // ClassCastException if it returns anything other than a StringBuilder.
                cursor.previous = cursor.current
                var table = byteTable
                if (table != null) {
                    val unmasked = ByteArray(table.size)
                    for (index in table.indices) {
                        unmasked[index] = (table[index].toLong() xor MASK).toInt().toByte()
                    }
                    table = unmasked
                }
                // shortTable is null, so the byte path is the one that can run here.
                val useBytes = table != null
                cursor.count = 1
                while (cursor.count < length) {
                    if (!useBytes) {
                        // The postfix decrement reads the current position and then moves one
                        // entry left.
                        val value = (shortTable!![cursor.position--].toLong() xor MASK).toInt().toShort()
                        cursor.current =
                                (cursor.previous.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (byteTable!![cursor.position--].toLong() xor MASK).toInt().toByte()
                        // Each char is the previous char plus the wrapped entry-plus-shift xor
                        // xorKey. For example, if the previous code is 100 and that term is 5, the
                        // new char has code 105.
                        cursor.current =
                                (cursor.previous.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(cursor.current)
                    cursor.previous = cursor.current
                    cursor.count++
                }
            }
            return builder.toString()
        }
    }
}
