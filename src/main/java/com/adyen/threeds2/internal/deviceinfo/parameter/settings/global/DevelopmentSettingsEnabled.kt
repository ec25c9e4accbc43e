/*
 * Reads one global setting as a boolean in the same way as other device parameters, but its key
 * comes from a different decoder. `getDeviceParameterResult` derives a key offset and a seed mask
 * from platform calls, decodes the key, looks it up through `Settings`, and returns either
 * `Success.BooleanValue` or a `NULL_OR_BLANK` failure. The decoder mixes seed chars, key chars and
 * three fixed key fields set by `resetKeys`. For that reason, init calls `resetKeys` before
 * decoding `IDENTIFIER`. All counters live in the companion and are shared across calls.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.global

import android.app.Application
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.widget.ExpandableListView
import atd.decoding.DecodeBuffer
import atd.decoding.DecodeIndex
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameter
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.build.Supported32BitAbis
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.GlobalSettings
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.Settings
import com.adyen.threeds2.internal.deviceinfo.parameter.toBooleanOrNull
import com.adyen.threeds2.internal.jose.jwk.JsonWebKeyPair

internal class DevelopmentSettingsEnabled(
  application: Application,
  private val settings: Settings = GlobalSettings(application)
) : DeviceParameter() {

  override fun getDeviceParameterResult(): DeviceParameterResult {
    flagCounter = (flag + 61) % 128
    // `Process.getThreadPriority(0)` reads the calling thread's priority. For priorities from -20
    // to 19 the sum lies in 0..39, and shifting right by 6 yields 0.
    val keyOffset = (Process.getThreadPriority(0) + 20) shr 6
    // The `Color.rgb` result plus the constant is cut to a char, which keeps only the low 16 bits.
    val seedMask = (Color.rgb(0, 0, 0) + 16837135).toChar()
    val key = arrayOfNulls<Any>(1)
    decryptString("", keyOffset, "", "", seedMask, key)
    val value = settings.get((key[0] as String).intern())
    if (value != null) {
      val step = flag + 61
      flagCounter = step % 128
      val bool = value.toBooleanOrNull()
      if (step % 2 != 0) {
        throw ArithmeticException("/ by zero")
      }
      if (bool != null) {
        flag = (flagCounter + 9) % 128
        return DeviceParameterResult.Success.BooleanValue(bool)
      }
    }
    // The same failure is returned whether the value is missing or did not convert.
    return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
  }

  companion object {
    /**
     * Each update takes a non-negative sum modulo 128, keeping these counters in 0..127.
     */
    private var stepIndex: Int = 0
    private var stepCursor: Int = 1
    private var flagCounter: Int = 0
    private var keyLong: Long = 0
    private var keyChar: Char = 0.toChar()
    private var keyInt: Int = 0
    private var flag: Int = 0

    @JvmField
    val IDENTIFIER: String

    /**
     * Sets the fixed `keyInt`, `keyChar` and `keyLong` that `decryptString` folds into every
     * output char, so this must run before any decoding.
     */
    private fun resetKeys() {
      keyInt = 660_874_813
      keyChar = '\u263d'
      keyLong = 4444447548559245083L
    }

    init {
      flag = 1
      resetKeys()
      val packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L)
      val maxVolume = AudioTrack.getMaxVolume()
      // Maps the sign of the maximum volume to 1, 0 or -1. A NaN fails both tests and maps to -1.
      val seedMask = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 25517).toChar()
      val result = arrayOfNulls<Any>(1)
      decryptString("", packedPositionGroup, "", "", seedMask, result)
      IDENTIFIER = (result[0] as String).intern()
      val step = flagCounter + 113
      flag = step % 128
      if (step % 2 == 0) {
        throw NullPointerException()
      }
    }

    /** Decodes an encoded string with the given seed and key and stores it in dst[0]. */
    private fun decryptString(
      str: String?,
      keyOffset: Int,
      encoded: String?,
      key: String?,
      seedMask: Char,
      dst: Array<Any?>
    ) {
      stepCursor = (stepIndex + 63) % 128
      var keyLocal: CharArray? = null
      if (key != null) {
        keyLocal = key.toCharArray()
        stepCursor = (stepIndex + 39) % 128
      }
      val encodedChars = encoded?.toCharArray()
      var baseStr: CharArray? = null
      if (str != null) {
        baseStr = str.toCharArray()
        stepIndex = (stepCursor + 65) % 128
      }
      val state = DecodeBuffer()
      // `str`, `key` and `encoded` must be non-null, or `!!` throws. The seed also needs at least
      // four chars because it is indexed by `cursor % 4`, and the key needs at least three because
      // `tmpArr[2]` is written.
      val baseArr = CharArray(baseStr!!.size)
      val tmpArr = CharArray(keyLocal!!.size)
      System.arraycopy(baseStr, 0, baseArr, 0, baseArr.size)
      System.arraycopy(keyLocal, 0, tmpArr, 0, tmpArr.size)
      // Only the first seed char takes the mask, and only the third key char takes the offset.
      // Both changes feed every later step, because the loop keeps rewriting `baseArr` and
      // `tmpArr`.
      baseArr[0] = (baseArr[0].code xor seedMask.code).toChar()
      tmpArr[2] = tmpArr[2] + keyOffset
      val outSize = encodedChars!!.size
      val outArr = CharArray(outSize)
      state.cursor = 0
      while (state.cursor < outSize) {
        val keyIndex = DecodeIndex.keyIndex(state)
        val nextIndex = Supported32BitAbis.Companion.nextIndex(state)
        DeviceParameterResult.Success.StringsListValue.mix(
          state,
          baseArr[state.cursor % 4].code * 32718,
          tmpArr[keyIndex]
        )
        tmpArr[nextIndex] = JsonWebKeyPair.scramble(baseArr[nextIndex].code * 32718, tmpArr[keyIndex])
        // The seed slot at `nextIndex` is replaced with `state.value`, so each output char's seed
        // depends on the rounds before it.
        baseArr[nextIndex] = state.value
        val index = state.cursor
        val encodedChar = encodedChars[index]
        // Each output char is the evolving seed char XOR the encoded char XOR the three fixed
        // keys, each first XORed with the same constant. `part3` keeps only the low 32 bits and
        // `part4` only the low 16. `finalVal.toInt().toChar()` then keeps 16 bits, so only the low
        // 16 bits of each part reach the result.
        val part1 = (baseArr[nextIndex].code xor encodedChar.code).toLong()
        val part2 = keyLong xor 0x750c986c2764263dL
        val part3 = (keyInt.toLong() xor 0x750c986c2764263dL).toInt().toLong()
        val part4 = (keyChar.code.toLong() xor 0x750c986c2764263dL).toInt().toChar().code.toLong()
        val finalVal = part1 xor part2 xor part3 xor part4
        outArr[index] = finalVal.toInt().toChar()
        state.cursor = index + 1
      }
      // The caller reads `dst[0]` as a `String`.
      dst[0] = String(outArr)
    }
  }
}
