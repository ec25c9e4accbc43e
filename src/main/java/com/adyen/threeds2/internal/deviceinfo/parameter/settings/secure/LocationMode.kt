/*
 * Reports a location-related device parameter whose form depends on the Android version. Below P
 * it returns a secure setting as a string. From P on it fetches a system service, casts it to
 * LocationManager and reports isLocationEnabled as a boolean. Both branches yield null on any
 * lookup or cast failure, and one shared elvis turns that into NULL_OR_BLANK. Here decode uses
 * ShuffleCipher, driven by three keys that initKeys sets from the companion's init block before
 * IDENTIFIER is computed.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure

import android.app.Application
import android.location.LocationManager
import android.os.Build
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.ExpandableListView

import cipher.runtime.ShuffleCipher
import cipher.runtime.ShuffleIndex

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.build.Supported32BitAbis
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.SecureSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.jose.jwk.JsonWebKeyPair

class LocationMode(
    private val application: Application,
    private val settings: Settings = SecureSettings(application)
) : DeviceParameter() {

    override fun getDeviceParameterResult(): DeviceParameterResult {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // The offset is -1629771753 minus the sign of complexToFraction: positive gives
            // -1629771754, zero gives -1629771753 and negative gives -1629771752.
            val offset = -1629771753 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
            val threadTime = SystemClock.currentThreadTimeMillis()
            // The mask is 43906 plus the sign of threadTime compared with -1: below gives 43905,
            // equal gives 43906 and above gives 43907.
            val mask = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 43906).toChar()
            settings.get(decode("", offset, "", "\u0000\u0000\u0000\u0000", mask).intern())
                ?.let { DeviceParameterResult.Success.StringValue(it) }
        } else {
            // The as? cast means a null or non-LocationManager service gives null rather than
            // throwing. The mask char comes from the upper bits of getMaxKeyCode.
            application
                .getSystemService(
                    decode(
                        "", ExpandableListView.getPackedPositionGroup(0L), "",
                        "\u0000\u0000\u0000\u0000", (KeyEvent.getMaxKeyCode() shr 16).toChar()
                    ).intern()
                )
                .let { it as? LocationManager }
                ?.isLocationEnabled
                ?.let { DeviceParameterResult.Success.BooleanValue(it) }
        } ?: DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    companion object {
        private var intKey: Int = 0

        private var charKey: Char = '\u0000'

        private var longKey: Long = 0L

        init {
            initKeys()
        }

        /**
         * The mask here is normalizeMetaState(0) plus 37609, converted to a char.
         */
        @JvmField
        val IDENTIFIER: String = decode(
            "", View.MeasureSpec.makeMeasureSpec(0, 0), "", "\u0000\u0000\u0000\u0000",
            (KeyEvent.normalizeMetaState(0) + 37609).toChar()
        ).intern()

        internal fun initKeys() {
            intKey = 660874813
            charKey = '\ucbe0'
            longKey = 8434283792442861117L
        }

        // Decodes an obfuscated string constant with a shuffled key stream derived from the key and seed chars.
        private fun decode(keyText: String, offset: Int, encoded: String, seedText: String, mask: Char): String {
            val seedChars = seedText.toCharArray()
            val encodedChars = encoded.toCharArray()
            val keyChars = keyText.toCharArray()
            val state = ShuffleCipher()
            val keyLength = keyChars.size
            val keyCopy = CharArray(keyLength)
            val seedLength = seedChars.size
            val seedCopy = CharArray(seedLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength)
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            // The offset.toChar() conversion keeps only the low 16 bits of offset before it is
            // added to seed char 2.
            seedCopy[2] = (seedCopy[2].code + offset.toChar().code).toChar()
            val decodedLength = encodedChars.size
            val decoded = CharArray(decodedLength)
            state.index = 0
            // Each step takes a source and target slot from the state. It then mixes a key char
            // and a seed char into state.value, writes new seed and key chars into the target
            // slot, and uses that new key char for the output.
            while (state.index < decodedLength) {
                val sourceIndex = ShuffleIndex.sourceIndex(state)
                val targetIndex = Supported32BitAbis.Companion.shuffleTargetIndex(state)
                DeviceParameterResult.Success.StringsListValue.shuffleMix(
                    state, keyCopy[state.index % 4].code * 32718, seedCopy[sourceIndex]
                )
                seedCopy[targetIndex] = JsonWebKeyPair.shuffleCarry(keyCopy[targetIndex].code * 32718, seedCopy[sourceIndex])
                keyCopy[targetIndex] = state.value
                val position = state.index
                val encodedChar = encodedChars[position]
                // Each key is xor'd with the same constant. The int and char terms are narrowed
                // before widening, so only their low bits count, and the final toChar keeps the
                // low 16 bits.
                decoded[position] = ((keyCopy[targetIndex].code xor encodedChar.code).toLong()
                        xor (longKey xor 0x750c986c2764263dL)
                        xor (intKey.toLong() xor 0x750c986c2764263dL).toInt().toLong()
                        xor (charKey.code.toLong() xor 0x750c986c2764263dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // Unlike the CharCipher loop, this loop advances its own index.
                state.index = position + 1
            }
            // The decoded length always equals the encoded length; no key block is stripped.
            return String(decoded)
        }
    }
}
